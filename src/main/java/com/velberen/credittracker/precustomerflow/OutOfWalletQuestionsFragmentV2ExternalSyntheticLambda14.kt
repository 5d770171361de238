/*
 * Adapts a one-argument function call into OutOfWalletQuestionsFragmentV2.setLoading, passing the
 * captured fragment and the argument as a Boolean, and returns that call's Unit. dispatch ignores
 * its Int parameters and calls applyLoading, which writes a companion counter before and after
 * setLoading.
 */
package com.velberen.credittracker.precustomerflow

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda14(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<kotlin.Any?, kotlin.Any?> {

    companion object {
        private var `stateA`: kotlin.Int = 0

        private var `stateB`: kotlin.Int = 1

        @JvmStatic
        fun dispatch(args: Array<kotlin.Any?>, key: kotlin.Int, keyCheck: kotlin.Int, hash: kotlin.Int): kotlin.Any? {
            return applyLoading(args)
        }

        // Scrambled counter update; the odd branch is a trap for an unexpected counter state.
        @JvmStatic
        private fun applyLoading(args: Array<kotlin.Any?>): kotlin.Any? {
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda14
            val other: kotlin.Any? = args[1]
            val intRes: kotlin.Int = 2 % 2

            // Since -2 - inv(x) equals x - 1, temp1 is stateB + 59. stateB is never written here
            // and stays 1, so temp1 is always 60 and the throwing branch is skipped.
            val temp1: kotlin.Int = -2 - (stateB + 60).inv()
            stateA = temp1 % 128

            val modVal: kotlin.Int = temp1 % 2

            val v: OutOfWalletQuestionsFragmentV2 = lambda.`fragment`
            // A null or non-Boolean argument throws here, before setLoading runs.
            val loading = other as kotlin.Boolean
            if (modVal != 0) {
                OutOfWalletQuestionsFragmentV2.setLoading(v, loading)
                throw NullPointerException()
            }
            val unit: Unit = OutOfWalletQuestionsFragmentV2.setLoading(v, loading)

            val i: kotlin.Int = stateB
            // This equals i + 33, so stateA ends at 34.
            val temp2: kotlin.Int = (i xor 0x21) + ((i and 0x21) shl 1)
            stateA = temp2 % 128

            val modVal2: kotlin.Int = temp2 % 2

            return unit
        }
    }

    override fun invoke(other: kotlin.Any?): kotlin.Any? {

        return dispatch(arrayOf<kotlin.Any?>(this, other), -1821638330, 1821638330, System.identityHashCode(this))
    }
}
