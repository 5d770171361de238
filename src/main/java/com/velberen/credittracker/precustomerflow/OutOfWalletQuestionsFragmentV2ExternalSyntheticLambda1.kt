/*
 * Adapts a one-argument function call into a dispatch on OutOfWalletQuestionsFragmentV2, passing
 * the captured fragment and the argument cast to a nullable DialogInterface, and returns that
 * dispatch's result as Unit?. invoke packages the instance and the argument for dispatch, which
 * ignores its three Int parameters and calls onCancel.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda1(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<Any?, Any?> {

    companion object {
        private var `stateB`: Int = 0

        private var `stateA`: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return onCancel(args)
        }

        // Scrambled counter updates around the call into the fragment.
        @JvmStatic
        private fun onCancel(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any?>(2)
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda1
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            val i: Int = stateB

            val temp1: Int = i and 0x17

            val temp2: Int = (i xor 0x17) or temp1

            // The expression reduces to i + 23; nothing in this class writes stateB, so it stays 0
            // and stateA is set to 23 here.
            val temp3: Int = ((temp1 or temp2) shl 1) - (temp2 xor temp1)

            stateA = temp3 % 128

            val _tmp: Int = temp3 % 2

            callArgs[0] = lambda.`fragment`
            // A non-null argument that is not a DialogInterface throws ClassCastException before
            // the fragment is reached.
            callArgs[1] = other as DialogInterface?
            val unit = OutOfWalletQuestionsFragmentV2.dispatch(callArgs, -109510299, 109510300,
                System.currentTimeMillis().toInt()) as Unit?

            val intVal: Int = stateB

            // This reduces to stateB + 3, so stateA always ends at 3.
            val temp4: Int = ((intVal and 3.inv()) or (intVal.inv() and 3)) - (-(-((intVal and 3) shl 1))).inv() - 1

            stateA = temp4 % 128

            val _tmp2: Int = temp4 % 2

            return unit
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), 102356758, -102356758, System.identityHashCode(this))
    }
}
