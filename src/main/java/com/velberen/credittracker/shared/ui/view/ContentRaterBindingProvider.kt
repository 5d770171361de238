/*
 * Supplies a ContentRaterBinding on demand by delegating to ContentRater.createBinding with the
 * wrapped rater. invoke packs this instance into an array and passes it through dispatch to
 * bindRater. bindRater unpacks it by position, steps two companion counters shared by all
 * instances, and returns the binding unchanged.
 */
package com.velberen.credittracker.shared.ui.view

import com.velberen.credittracker.databinding.ContentRaterBinding

class ContentRaterBindingProvider(private val rater: ContentRater) : () -> ContentRaterBinding {

    override fun invoke(): ContentRaterBinding {
        return dispatch(arrayOf<Any?>(this), 1968012083, -1968012083, System.identityHashCode(this)) as ContentRaterBinding
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var frameCount = 1

        private var state = 0

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return bindRater(args)
        }

        private fun bindRater(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterBindingProvider
            val zero = 2 % 2
            var temp = state
            temp += 125
            // Adds 125 to state; from the starting state of 0, frameCount becomes 125.
            frameCount = temp % 128
            val isEven = temp % 2 == 0
            val result = ContentRater.createBinding(self.rater)
            temp = frameCount
            val overlap = temp and 75
            // The bitwise terms reduce to temp + 75, so a frameCount of 125 gives 200 and state
            // becomes 72; neither counter affects the returned binding.
            temp = ((temp or 75) and overlap.inv()) - (-(-(overlap shl 1))).inv() - 1
            state = temp % 128
            val tail = temp % 2
            return result
        }
    }
}
