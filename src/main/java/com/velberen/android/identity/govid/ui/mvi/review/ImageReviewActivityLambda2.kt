/*
 * Returns, as a no-argument function, whatever ImageReviewActivity.getArgs yields for the held
 * activity. invoke passes this object through dispatch to invokeTarget.
 */
package com.velberen.android.identity.govid.ui.mvi.review

internal class ImageReviewActivityLambda2(private val activity: ImageReviewActivity) : () -> Any? {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 2022043154, -2022043154, System.identityHashCode(this))
    }

    companion object {
        // Counters feeding the branch checks below; flowSeed is only read, flowState only written.
        private var flowSeed = 0
        private var flowState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any? {
            return invokeTarget(args)
        }

        private fun invokeTarget(args: Array<Any?>): Any? {
            val lambda = args[0] as ImageReviewActivityLambda2
            val zero = 2 % 2
            val seed = flowSeed
            val mixed = (seed and 0x59.inv()) or (seed.inv() and 0x59)
            val carry = (seed and 0x59) shl 1
            // With flowSeed at 0, mixed is 0x59 (89) and carry is 0, so next is 89 and parity is
            // 1, which skips the branch below.
            val next = (mixed xor carry) + ((carry and mixed) shl 1)
            flowState = next % 128
            val parity = next % 2
            val activity = lambda.activity
            if (parity == 0) {
                ImageReviewActivity.getArgs(activity)
                throw NullPointerException()
            }
            // The result goes back to invoke as Any? with no cast, so any type getArgs returns
            // reaches the caller unchanged.
            return ImageReviewActivity.getArgs(activity)
        }
    }
}
