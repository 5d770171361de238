/*
 * Supplies the size serializer of GravityTypography through a no-argument function object whose
 * invoke returns it as Any?. Each call first updates a counter in the companion, then fetches the
 * serializer, then runs bit arithmetic on the instance's identity hash whose only effect is to
 * decide whether invoke throws before returning. The counters belong to the companion, so every
 * instance reads and writes the same pair.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlinx.serialization.KSerializer

public class GravityTypographyExternalSyntheticLambda0 : Function0<Any?> {
    private companion object {
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }

    override fun invoke(): Any? {
        val i = 2 % 2
        val i1 = primaryCounter
        // The xor plus the shifted and adds the two operands, so with primaryCounter at its only
        // value of 1 this gives 1 + 47 = 48, which is stored below.
        val i2 = (i1 xor 0x2f) + ((i1 and 0x2f) shl 1)
        secondaryCounter = i2 % 128
        val i3 = i2 % 2
        val serializer: KSerializer<*> = GravityTypography.sizeSerializer()
        // Opaque arithmetic on the identity hash; it only decides whether a division by zero is raised.
        val identityHashCode = System.identityHashCode(this)
        val i4 = identityHashCode.inv()
        val i5 = (0xf7fcfffe.toInt() and i4) or (i4.inv() and 0x8030001)
        val i6 = i4 and 0x8030001
        val i7 = (i6 and i5) or (i5 xor i6)
        val i8 = (0xbfdfb9fb.toInt() and i7) or (i7.inv() and 0x40204604)
        val i9 = i7 and 0x40204604
        val i10 = ((i9 and i8) or (i8 xor i9)) * 1444
        val i11 = (0xa723144 xor i10) + ((i10 and 0xa723144) shl 1)
        val i12 = 0xb1ba891 and identityHashCode
        val i13 = ((0xb1ba891 or identityHashCode) and i12.inv()) or i12
        val i14 = (i13 or i13.inv()) and i13.inv()
        val i15 = 0x40204604 xor i14
        val i16 = i14 and 0x40204604
        val i17 = (i16 and i15) or (i15 xor i16)
        val i18 = (identityHashCode and 0xbcc7116b.toInt()) or ((0xbcc7116b.toInt() and identityHashCode.inv()) or (0x4338ee94 and identityHashCode))
        val i19 = (i18 or i18.inv()) and i18.inv()
        val i20 = (i19.inv() and i17) or (i17.inv() and i19)
        val i21 = i19 and i17
        val i22 = ((i21 and i20) or (i20 xor i21)) * -1444
        val i23 = i11 or i22
        val i24 = (i23 shl 1) - ((i22 and i11).inv() and i23)
        val i25 = i24 and 0x8c848314.toInt()
        val i26 = i25 - ((0x8c848314.toInt() xor i24) or i25).inv() - 1
        // The hash is read again and gives the same value as above for the same object; this
        // second chain feeds the right side of the comparison below.
        val i27 = System.identityHashCode(this).inv()
        val i28 = (0x10b788d8 or i27).inv()
        val i29 = (i28.inv() and 0xa9480000.toInt()) or (0x56b7ffff and i28)
        val i30 = i28 and 0xa9480000.toInt()
        val i31 = ((i30 and i29) or (i29 xor i30)) * -241
        val i32 = (((0x27d54795 xor i31) or (0x27d54795 and i31)) shl 1) - (-((i31 and 0xd82ab86a.toInt()) or (0x27d54795 and i31.inv()))).inv() - -585283473
        val i33 = (i27.inv() and 0x10b788d8) or (0xef487727.toInt() and i27)
        val i34 = i27 and 0x10b788d8
        val i35 = (i34 and i33) or (i33 xor i34)
        val i36 = (0x5601ff7f and i35) or (i35.inv() and 0xa9fe0080.toInt())
        val i37 = i35 and 0xa9fe0080.toInt()
        val i38 = ((i37 and i36) or (i36 xor i37)).inv()
        val i39 = ((i38 and 0xb60080) or (0xb60080 xor i38)) * 241
        val i40 = i32 and i39
        val i41 = (i39 or i32) and i40.inv()
        val i42 = -(-(i40 shl 1))
        // When i26 is at most the sum of i41 and i42, the division throws ArithmeticException and
        // the serializer is not returned.
        if (i26 <= (i41 xor i42) + ((i41 and i42) shl 1)) {
            val i43 = 11 / 0
        }
        return serializer
    }
}
