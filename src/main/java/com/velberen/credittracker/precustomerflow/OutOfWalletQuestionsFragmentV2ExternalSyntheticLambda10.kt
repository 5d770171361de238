/*
 * Adapts a one-argument function call into a dispatch on OutOfWalletQuestionsFragmentV2, passing
 * the captured fragment and the argument as a nullable DialogInterface, and returns the result as
 * Unit?. dispatch ignores key, keyCheck and hash and calls onRetry. onRetry advances two companion
 * counters that all instances share, one before the fragment call and one after it.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda10(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<Any?, Any?> {

    companion object {
        private var `stateA`: Int = 0

        private var `guard`: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return onRetry(args)
        }

        // Scrambled counter updates; the division by zero is a trap for an unexpected counter state.
        @JvmStatic
        private fun onRetry(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any?>(2)
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda10
            val other: Any? = args[1]
            val intVal: Int = 2 % 2

            val i: Int = stateA

            val temp1: Int = (i and 0x55.inv()) or (i.inv() and 0x55)

            val temp2: Int = -(-((i and 0x55) shl 1))

            // temp3 is i + 85, so starting from stateA 0, guard becomes 85.
            val temp3: Int = (temp1 and temp2) + (temp2 or temp1)

            guard = temp3 % 128

            val intRes: Int = temp3 % 2

            callArgs[0] = lambda.`fragment`
            callArgs[1] = other as DialogInterface?
            val unit = OutOfWalletQuestionsFragmentV2.dispatch(callArgs, -1088439272, 1088439280,
                System.currentTimeMillis().toInt()) as Unit?

            val temp4: Int = guard + 51
            // With guard at 85, temp4 is 136, so stateA becomes 8 and the trap is skipped. Because
            // 85 and 51 are odd, an even stateA gives an odd guard and then an even stateA again.
            stateA = temp4 % 128
            if (temp4 % 2 != 0) {
                val trap: Int = 87 / 0
            }
            return unit
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), 626010356, -626010356, System.identityHashCode(this))
    }
}
