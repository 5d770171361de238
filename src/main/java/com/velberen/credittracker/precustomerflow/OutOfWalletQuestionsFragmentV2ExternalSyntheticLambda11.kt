/*
 * Adapts a one-argument function call into OutOfWalletQuestionsFragmentV2.onDialogDismissed,
 * passing the captured fragment and the argument cast to a non-null DialogInterface, and returns
 * that call's result. dispatch ignores its Int parameters and forwards to dismissDialog, which
 * writes a companion counter before the call.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda11(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<Any?, Any?> {

    companion object {
        private var `stateA`: Int = 1

        private var `stateB`: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return dismissDialog(args)
        }

        // Scrambled counter update; the odd branch is a trap for an unexpected counter state.
        @JvmStatic
        private fun dismissDialog(args: Array<Any?>): Any? {
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda11
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            val i: Int = stateA

            val temp1: Int = i and 0xf

            val temp2: Int = -(-((i xor 0xf) or temp1))

            // temp3 is i + 15; stateA is never written in this class, so it stays 1 and temp3 is
            // always 16, which makes _tmp 0.
            val temp3: Int = (temp1 and temp2) + (temp2 or temp1)

            stateB = temp3 % 128

            val _tmp: Int = temp3 % 2

            val v: OutOfWalletQuestionsFragmentV2 = lambda.`fragment`
            // A null or non-DialogInterface argument throws here, before the fragment is called.
            val dialog = other as DialogInterface
            if (_tmp != 0) {
                OutOfWalletQuestionsFragmentV2.onDialogDismissed(v, dialog)
                throw NullPointerException()
            }
            return OutOfWalletQuestionsFragmentV2.onDialogDismissed(v, dialog)
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), 801433564, -801433564, System.identityHashCode(this))
    }
}
