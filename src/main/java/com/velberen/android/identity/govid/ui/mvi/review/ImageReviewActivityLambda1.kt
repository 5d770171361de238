/*
 * Returns, as a no-argument function, the possibly null ImageUtils that
 * ImageReviewActivity.utilsFor gives for the held activity. invoke wraps this object in an array
 * for dispatch, which passes only that array on to invokeTarget.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import com.velberen.android.identity.govid.ui.camera.ImageUtils

internal class ImageReviewActivityLambda1(private val activity: ImageReviewActivity) : () -> Any? {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1780465122, 1780465122, System.identityHashCode(this))
    }

    companion object {
        // Counters feeding the branch checks below; flowSeed is only read, flowState only written.
        private var flowSeed = 1
        private var flowState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any? {
            return invokeTarget(args)
        }

        private fun invokeTarget(args: Array<Any?>): Any? {
            val lambda = args[0] as ImageReviewActivityLambda1
            val zero = 2 % 2
            val seed = flowSeed
            val common = seed and 0x69
            val union = -(-((seed xor 0x69) or common))
            // With flowSeed at 1, common is 1 and union is 105, so next is 210 - 104 = 106.
            val next = ((common or union) shl 1) - (union xor common)
            flowState = next % 128
            val parity = next % 2
            val utils: ImageUtils? = ImageReviewActivity.utilsFor(lambda.activity)
            val seedAfter = flowSeed
            val sum = (seedAfter xor 0xe) + ((seedAfter and 0xe) shl 1)
            // sum is 15 + 0 = 15, so nextAfter is -16 + 30 = 14. Because that is even, the throw
            // below is skipped and utils is returned.
            val nextAfter = sum.inv() + (sum shl 1)
            flowState = nextAfter % 128
            if (nextAfter % 2 != 0) {
                throw NullPointerException()
            }
            return utils
        }
    }
}
