/*
 * Forwards a click on the attached view to ContentRater.dispatchCall, passing the wrapped rater as
 * the only element of an argument array. onClick packs the listener and view into an array for
 * dispatch, which hands it to recordClick. recordClick unpacks that array by position and steps
 * the shared counters around the call.
 */
package com.velberen.credittracker.shared.ui.view

import android.view.View

class ContentRaterRecordClickListener(private val rater: ContentRater) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), -1262215644, 1262215644, System.identityHashCode(this))
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var stateCounter = 0

        private var frameCount = 1

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return recordClick(args)
        }

        private fun recordClick(args: Array<Any?>): Any? {
            // Sized for exactly one argument, the rater set below.
            val callArgs = arrayOfNulls<Any>(1)
            val self = args[0] as ContentRaterRecordClickListener
            val view = args[1] as View
            val zero = 2 % 2
            var temp = frameCount
            // Doubling the or and subtracting the xor gives temp + 32, and the trailing minus 1
            // makes it temp + 31; from frameCount 1, stateCounter becomes 32.
            temp = ((temp or 32) shl 1) - (temp xor 32) - 1
            stateCounter = temp % 128
            val head = temp % 2
            callArgs[0] = self.rater
            // The last argument is the current time truncated to Int, so it differs between calls.
            ContentRater.dispatchCall(callArgs, 137384406, -137384402, System.currentTimeMillis().toInt())
            temp = stateCounter
            val common = temp and 37
            val combined = temp or 37
            // common or combined is just combined, so this is stateCounter + 37; 32 gives
            // frameCount 69.
            temp = ((common or combined) shl 1) - (combined xor common)
            frameCount = temp % 128
            val tail = temp % 2
            return null
        }
    }
}
