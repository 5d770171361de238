/*
 * Supplies GravityTypography's weight serializer as a no-argument function object, updating the
 * companion's shared counters before and after the lookup.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import kotlinx.serialization.KSerializer

public class GravityTypographyExternalSyntheticLambda1 : Function0<Any?> {
    private companion object {
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }

    override fun invoke(): Any? {
        val i = 2 % 2
        val a = secondaryCounter
        // The and plus the or adds the operands, so with secondaryCounter never written here and
        // left at 0, i1 is 61, which is odd, and the throwing branch is skipped.
        val i1 = (a and 0x3d) + (a or 0x3d)
        primaryCounter = i1 % 128
        if (i1 % 2 == 0) {
            GravityTypography.weightSerializer()
            throw NullPointerException()
        }
        val serializer: KSerializer<*> = GravityTypography.weightSerializer()
        val a1 = secondaryCounter
        val i2 = (a1 xor 0x29) + ((a1 and 0x29) shl 1)
        primaryCounter = i2 % 128
        val i3 = i2 % 2
        return serializer
    }
}
