/*
 * Calls ContentRater.onRateTapped with the wrapped rater when the attached view is clicked.
 * onClick packs the listener and view into an array that dispatch forwards to handleClick, which
 * unpacks it by position.
 */
package com.velberen.credittracker.shared.ui.view

import android.view.View

class ContentRaterRateClickListener(private val rater: ContentRater) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), -1731743635, 1731743635, System.identityHashCode(this))
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var frameCount = 1

        private var stateCounter = 0

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return handleClick(args)
        }

        private fun handleClick(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterRateClickListener
            val view = args[1] as View
            val zero = 2 % 2
            // stateCounter is never written in this class, so it stays 0 and frameCount is set to
            // 111.
            val temp = stateCounter + 111
            frameCount = temp % 128
            val tail = temp % 2
            ContentRater.onRateTapped(self.rater)
            if (tail == 0) {
                val zeroDivide = 87 / 0
            }
            return null
        }
    }
}
