/*
 * Supplies, as a no-argument function, the Page that ImageReviewActivity.dispatch returns for the
 * held activity. invoke packs this object into a one-slot array and calls dispatch. dispatch
 * ignores its three int arguments and goes straight to invokeTarget, which runs the counter
 * arithmetic around that call.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import com.velberen.android.identity.analytics.internal.IdentityAnalytic.Page

internal class ImageReviewActivityLambda0(private val activity: ImageReviewActivity) : () -> Any? {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -964634860, 964634860, System.identityHashCode(this))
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
            val targetArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as ImageReviewActivityLambda0
            val zero = 2 % 2
            val seed = flowSeed
            val common = seed and 0xb
            val union = -(-(seed or 0xb))
            // With flowSeed at 0, common is 0 and union is 11, so next is 11 and flowState becomes
            // 11.
            val next = (common xor union) + ((union and common) shl 1)
            flowState = next % 128
            val parity = next % 2
            targetArgs[0] = lambda.activity
            // The activity is the only element of the array it receives. The result is cast with
            // as Page?, so a non-null value of any other type throws ClassCastException.
            val page = ImageReviewActivity.dispatch(
                targetArgs, -1025195031, 1025195039,
                System.currentTimeMillis().toInt()
            ) as Page?
            val seedAfter = flowSeed
            val commonAfter = seedAfter and 0x2b
            // With flowSeed at 0, commonAfter is 0 and the inverted term is -44, so nextAfter is 0
            // + 44 - 1 = 43, which is odd and leaves the branch below untaken.
            val nextAfter = commonAfter - (-(-((seedAfter xor 0x2b) or commonAfter))).inv() - 1
            flowState = nextAfter % 128
            if (nextAfter % 2 == 0) {
                val crash = 36 / 0
            }
            return page
        }
    }
}
