/*
 * Adapts a one-argument function call into
 * OutOfWalletQuestionsFragmentV2.onDialogDismissedWithState, passing the captured fragment, the
 * captured submit state and the argument cast to DialogInterface. invoke packs the instance and
 * the argument into an array for dispatch, which forwards the array to onDismiss. onDismiss
 * advances two companion counters that every instance of this class shares, and returns whatever
 * the fragment call returns.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda0(
    private val `fragment`: OutOfWalletQuestionsFragmentV2,
    private val `state`: OOWAnswerSubmitState
) : Function1<Any?, Any?> {

    companion object {
        private var `stateB`: Int = 0

        private var `stateA`: Int = 1

        /**
         * dispatch ignores key, keyCheck and hash and uses only args.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return onDismiss(args)
        }

        // Scrambled counter updates; the divisions by zero are traps for an unexpected counter state.
        @JvmStatic
        private fun onDismiss(args: Array<Any?>): Any? {
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda0
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            val intVal: Int = stateB

            val temp1: Int = ((intVal xor 0x53) or (intVal and 0x53)) shl 1

            val temp2: Int = -((intVal.inv() and 0x53) or (intVal and 0x53.inv()))

            val temp3: Int = (temp1 xor temp2) + ((temp2 and temp1) shl 1)

            // The bit expression reduces to stateB + 83, so from the initial stateB of 0, stateA
            // becomes 83, which is odd, and the else branch runs.
            stateA = temp3 % 128

            val _tmp: Int = temp3 % 2

            val v: OutOfWalletQuestionsFragmentV2 = lambda.`fragment`
            val v2: OOWAnswerSubmitState = lambda.`state`

            val state: Unit
            if (_tmp == 0) {
                state = OutOfWalletQuestionsFragmentV2.onDialogDismissedWithState(v, v2, other as DialogInterface)
                val trap: Int = 46 / 0
            } else {
                state = OutOfWalletQuestionsFragmentV2.onDialogDismissedWithState(v, v2, other as DialogInterface)
            }

            val i: Int = stateA
            // temp4 is i + 125; with stateA at 83 it is 208, so stateB becomes 80 and the trap is
            // skipped. Because 83 and 125 are both odd, an even stateB always gives an odd stateA
            // and then an even stateB again.
            val temp4: Int = (i and 0x7d) + (i or 0x7d)
            stateB = temp4 % 128
            if (temp4 % 2 != 0) {
                val trap: Int = 85 / 0
            }
            return state
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), -2014730004, 2014730004, System.identityHashCode(this))
    }
}
