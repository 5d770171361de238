/*
 * Forwards a long press to ImageReviewActivity.handleLongPress for the held activity and reports
 * that call's result as the listener's Boolean. onLongClick wraps this object and the view in an
 * array for dispatch, which hands the array to invokeTarget.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import android.view.View

internal class ImageReviewActivityLambda5(private val activity: ImageReviewActivity) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // The as Boolean cast needs handleLongPress to return a non-null Boolean; null or any
        // other type throws here.
        return dispatch(arrayOf<Any?>(this, view), 2043100151, -2043100151, System.identityHashCode(this)) as Boolean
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
            val lambda = args[0] as ImageReviewActivityLambda5
            val view = args[1] as View?
            val zero = 2 % 2
            val seed = flowSeed
            // With flowSeed at 1, the two masked terms give 46 and the carry gives 2, so next is
            // 48 and parity is 0, which leaves the branch below untaken.
            val next = ((seed and 0x2f.inv()) or (seed.inv() and 0x2f)) + ((seed and 0x2f) shl 1)
            flowState = next % 128
            val parity = next % 2
            val activity = lambda.activity
            if (parity != 0) {
                ImageReviewActivity.handleLongPress(activity)
                throw NullPointerException()
            }
            return ImageReviewActivity.handleLongPress(activity)
        }
    }
}
