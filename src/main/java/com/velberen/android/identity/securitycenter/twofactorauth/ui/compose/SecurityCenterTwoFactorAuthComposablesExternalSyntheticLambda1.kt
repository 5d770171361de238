/*
 * Wraps an action as a no-argument function. Its invoke goes through dispatch and invokeImpl to
 * SecurityCenterTwoFactorAuthComposables.invokeAction and returns that call's result.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import kotlin.Unit
import kotlin.jvm.functions.Function0

class `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda1`(
    private val action: Function0<Unit>
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 117871033, -117871033, System.identityHashCode(this))
    }

    companion object {
        // Opaque counters that only steer the dummy branches below.
        private var counterMod = 0
        private var counter = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyInverse: Int, hash: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val lambda = args[0] as `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda1`
            val i = 2 % 2
            // counterMod is never written here, so it stays 0. i1 is 26, and i2 is 25 because ~x +
            // 2x equals x - 1. counter becomes 25 and i3 is 1, so the division below is skipped
            // after the action runs.
            val i1 = counterMod + 26
            val i2 = i1.inv() + (i1 shl 1)
            counter = i2 % 128
            val i3 = i2 % 2
            val unit = SecurityCenterTwoFactorAuthComposables.invokeAction(lambda.action)
            if (i3 == 0) {
                val i4 = 84 / 0
            }
            val i4 = counterMod
            val i5 = i4 and 0x15
            val i6 = -(-(i4 or 0x15))
            val i7 = (i5 and i6) + (i6 or i5)
            counter = i7 % 128
            val i8 = i7 % 2
            return unit
        }
    }
}
