/*
 * Adapts a one-argument function call into a dispatch on OutOfWalletQuestionsFragmentV2, passing
 * the captured fragment and the argument cast to a nullable OOWAnswerSubmitState, and returns the
 * result as Unit?. dispatch ignores key, keyCheck and hash and calls bindAnswer.
 */
package com.velberen.credittracker.precustomerflow

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda13(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<Any?, Any?> {

    companion object {
        private var `stateA`: Int = 0

        private var `stateB`: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return bindAnswer(args)
        }

        // Scrambled counter updates around the call into the fragment.
        @JvmStatic
        private fun bindAnswer(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any?>(2)
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda13
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            // stateB is never written in this class and stays 1, so temp1 is 76 and stateA becomes
            // 76.
            val temp1: Int = stateB + 75
            stateA = temp1 % 128

            val _tmp: Int = temp1 % 2

            callArgs[0] = lambda.`fragment`
            // A non-null argument of any other type throws ClassCastException.
            callArgs[1] = other as OOWAnswerSubmitState?
            val unit = OutOfWalletQuestionsFragmentV2.dispatch(callArgs, -710384913, 710384925,
                System.currentTimeMillis().toInt()) as Unit?

            val i: Int = stateB
            // This reduces to i + 61, which leaves stateA at 62 after every call.
            val temp2: Int = ((i and 0x3d.inv()) or (i.inv() and 0x3d)) - ((i and 0x3d) shl 1).inv() - 1
            stateA = temp2 % 128

            val _tmp2: Int = temp2 % 2

            return unit
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), -186347062, 186347062, System.identityHashCode(this))
    }
}
