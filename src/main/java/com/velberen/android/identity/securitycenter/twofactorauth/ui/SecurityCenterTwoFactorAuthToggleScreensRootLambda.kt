package com.velberen.android.identity.securitycenter.twofactorauth.ui

import kotlin.reflect.KFunction

/**
 * Wraps a function reference as a no-argument callback.
 *
 * @param function the function reference handed on when invoked.
 */
class SecurityCenterTwoFactorAuthToggleScreensRootLambda(
    private val function: KFunction<*>
): () -> Unit {
    companion object {
        // Opaque counters; the seed is never changed, so the throwing branch below is never taken.
        private var counterSeed = 0
        private var counterState = 1

        /**
         * Dispatches to [invokeTarget]; only the first array element is used.
         */
        @JvmStatic
        fun unwrapAndInvoke(function: Array<Any>, opp: Int, values: Int, keys: Int): Any {
            return invokeTarget(function)
        }

        private fun invokeTarget(function: Array<Any>): Any {
            // The first element must be this class, or the cast throws ClassCastException.
            val o = function[0] as SecurityCenterTwoFactorAuthToggleScreensRootLambda
            val i = 2 % 2
            val i1 = counterSeed
            val i2 = (i1 or 0x13) shl 1
            val i3 = -(i1.inv() and 0x13 or (i1 and 0x13.inv()))
            // This computes i2 + i3; with seed 0 it is 38 + (-19) = 19.
            val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
            counterState = i4 % 128
            val i5 = i4 % 2
            val unit = SecurityCenterTwoFactorAuthToggleScreensInnerHelper.stubCallback(o.function)
            val i6 = counterSeed
            val i7 = i6 and 0x19
            val i8 = i7 + (i6 xor 0x19 or i7)
            counterState = i8 % 128
            // With seed 0, i8 = 0 + (0x19 or 0) = 25, which is odd, so no exception is thrown and
            // counterState becomes 25.
            if (i8 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
    }

    override fun invoke(): Unit {
        // The three Int arguments are ignored by unwrapAndInvoke. The cast throws if stubCallback
        // returns anything other than Unit.
        return unwrapAndInvoke(
            arrayOf<Any>(this),
            -1934087935,
            1934087935,
            System.identityHashCode(this)
        ) as Unit
    }
}
