package com.velberen.android.identity.govid.ui.mvi.review

import android.view.View

/**
 * Click handler of the retake button: the activity takes the image again.
 */
internal class ImageReviewActivityLambda4(private val activity: ImageReviewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatch(arrayOf<Any?>(this, view), -692984333, 692984333, System.identityHashCode(this))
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
            val lambda = args[0] as ImageReviewActivityLambda4
            val view = args[1] as View?
            val zero = 2 % 2
            val seed = flowSeed
            // With flowSeed = 1: (39 shl 1) - 39 - 1 = 38.
            val next = ((seed or 0x26) shl 1) - (seed xor 0x26) - 1
            flowState = next % 128
            val parity = next % 2
            ImageReviewActivity.onRetakeClicked(lambda.activity)
            // 38 is even, so onRetakeClicked returns normally and no exception is thrown.
            if (parity != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
