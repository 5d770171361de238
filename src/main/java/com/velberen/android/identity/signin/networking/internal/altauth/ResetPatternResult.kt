/*
 * Closed set of outcomes for a reset-pattern request, consisting of the Success and Failure
 * singletons. The private constructor allows no subclasses beyond the ones declared here.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

sealed class ResetPatternResult private constructor() {

    object Success : ResetPatternResult() {
        private var counterA: Int = 1
        private var counterB: Int = 0

        /**
         * Runs once, on first access to Success. With counterA 1, the terms are 1 and 35, which
         * give i2 = 36, so counterB becomes 36 and the even branch is taken.
         */
        init {
            val i = counterA
            val i1 = i and 0x23
            val i2 = i1 - (-(-((i xor 0x23) or i1))).inv() - 1
            counterB = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Returned when the request failed for any reason.
     */
    object Failure : ResetPatternResult() {
        private var counterA: Int = 1
        private var stateA: Int = 0

        /**
         * Runs once, on first access to Failure. With stateA 0, i2 becomes 0 + 93, so counterA is
         * 93, which is odd.
         */
        init {
            val i = stateA
            val i1 = i and 0x5d
            val i2 = i1 + ((i xor 0x5d) or i1)
            counterA = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
