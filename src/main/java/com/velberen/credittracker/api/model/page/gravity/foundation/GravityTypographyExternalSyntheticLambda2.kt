/*
 * Returns GravityTypography's design serializer after updating the companion's shared counters;
 * either check can end the call with ArithmeticException.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlinx.serialization.KSerializer

public class GravityTypographyExternalSyntheticLambda2 : Function0<Any?> {
    private companion object {
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }

    override fun invoke(): Any? {
        val i = 2 % 2
        val i1 = primaryCounter + 82
        // The inv term plus the doubled term equals i1 - 1, so i2 is primaryCounter + 81, which is
        // even whenever primaryCounter is odd; starting from 1 it is 82.
        val i2 = i1.inv() + (i1 shl 1)
        secondaryCounter = i2 % 128
        val i3 = i2 % 2
        val serializer: KSerializer<*> = GravityTypography.designSerializer()
        if (i3 != 0) {
            val i4 = 40 / 0
        }
        val i4 = secondaryCounter
        val i5 = (i4 and 0x1f.inv()) or (i4.inv() and 0x1f)
        val i6 = -(-((i4 and 0x1f) shl 1))
        // Both steps add, so i7 is secondaryCounter + 31, for example 82 + 31 = 113, which is odd
        // and skips the division.
        val i7 = (i5 and i6) + (i6 or i5)
        primaryCounter = i7 % 128
        if (i7 % 2 == 0) {
            val i8 = 66 / 0
        }
        return serializer
    }
}
