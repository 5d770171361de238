/*
 * Adapts a one-argument function call into OutOfWalletQuestionsFragmentV2.onSubmitDialogDismissed,
 * passing the captured fragment, the captured submit state and the argument as a DialogInterface.
 * dispatch ignores key, keyCheck and hash and calls onSubmitDismissed. onSubmitDismissed writes
 * stateB from stateA, runs the fragment call on the even path, and then writes stateB again.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda15(
    private val `fragment`: OutOfWalletQuestionsFragmentV2,
    private val `state`: OOWAnswerSubmitState
) : Function1<Any?, Any?> {

    companion object {
        private var `stateA`: Int = 1

        private var `stateB`: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return onSubmitDismissed(args)
        }

        // Scrambled counter updates; the odd branch is a trap for an unexpected counter state.
        @JvmStatic
        private fun onSubmitDismissed(args: Array<Any?>): Any? {
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda15
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            val i: Int = stateA

            val temp1: Int = i and 0x35

            val temp2: Int = -(-((i xor 0x35) or temp1))

            // This reduces to i + 53. stateA is never written in this class and stays 1, so intVal
            // is always 54 and the even branch is the one taken.
            val intVal: Int = (temp1 and temp2) + (temp2 or temp1)

            stateB = intVal % 128
            if (intVal % 2 == 0) {
                // A null or non-DialogInterface argument throws at the cast, before the fragment
                // is called.
                val unit: Unit = OutOfWalletQuestionsFragmentV2.onSubmitDialogDismissed(lambda.`fragment`,
                    lambda.`state`, other as DialogInterface)
                val j: Int = stateA
                val temp3: Int = (j and 0x11.inv()) or (j.inv() and 0x11)
                val temp4: Int = (j and 0x11) shl 1
                // temp5 is j + 17, so stateB ends at 18.
                val temp5: Int = (temp3 xor temp4) + ((temp4 and temp3) shl 1)
                stateB = temp5 % 128
                val _tmp: Int = temp5 % 2
                return unit
            }
            val v: OutOfWalletQuestionsFragmentV2 = lambda.`fragment`
            val v2: OOWAnswerSubmitState = lambda.`state`
            val dialog = other as DialogInterface?
            throw NullPointerException()
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), 1522414439, -1522414439, System.identityHashCode(this))
    }
}
