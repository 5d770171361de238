/*
 * Forwards a click to ImageReviewActivity.onPrimaryClicked for the held activity. onClick packs
 * this listener and the clicked view into a two-slot array, and dispatch hands only that array on.
 * invokeTarget then reads the listener back from slot 0 before making the call.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import android.view.View

/**
 * Click handler of the primary button: the activity submits the image.
 */
internal class ImageReviewActivityLambda3(private val activity: ImageReviewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatch(arrayOf<Any?>(this, view), -1421823269, 1421823269, System.identityHashCode(this))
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
            val lambda = args[0] as ImageReviewActivityLambda3
            val view = args[1] as View?
            val zero = 2 % 2
            val seed = flowSeed
            val common = seed and 0xf
            val shifted = ((seed xor 0xf) or common) shl 1
            val negated = -((seed or 0xf) and common.inv())
            // With flowSeed at 1, shifted is 30 and negated is -14. (30 or -14) is -2, which
            // doubles to -4, and -14 xor 30 is -20, so next is -4 + 20 = 16.
            val next = ((shifted or negated) shl 1) - (negated xor shifted)
            flowState = next % 128
            val parity = next % 2
            ImageReviewActivity.onPrimaryClicked(lambda.activity)
            // After the click has been handled, flowState becomes 1 + 63 = 64.
            val nextAfter = flowSeed + 63
            flowState = nextAfter % 128
            val parityAfter = nextAfter % 2
            // The result is always null, and onClick discards it.
            return null
        }
    }
}
