/*
 * Reacts to a click on the attached view by calling ContentRater.onLater with the wrapped rater.
 * onClick packs the listener and view into an array that dispatch passes to onLaterClicked. That
 * method unpacks it by position and updates the two shared counters before and after the call.
 */
package com.velberen.credittracker.shared.ui.view

import android.view.View

class ContentRaterLaterClickListener(private val rater: ContentRater) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), 1726512203, -1726512203, System.identityHashCode(this))
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var stateCounter = 0

        private var frameCount = 1

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return onLaterClicked(args)
        }

        private fun onLaterClicked(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterLaterClickListener
            val view = args[1] as View
            val zero = 2 % 2
            var temp = frameCount
            // And plus or is temp + 89; from frameCount 1, stateCounter becomes 90.
            temp = (temp and 89) + (temp or 89)
            stateCounter = temp % 128
            val carry = temp % 2
            ContentRater.onLater(self.rater)
            temp = stateCounter
            temp = ((temp or 56) shl 1) - (temp xor 56)
            // Inverse plus the doubled value is temp − 1, so this pair adds 55 overall: 90 becomes
            // 145 and frameCount 17.
            temp = temp.inv() + (temp shl 1)
            frameCount = temp % 128
            val borrow = temp % 2
            return null
        }
    }
}
