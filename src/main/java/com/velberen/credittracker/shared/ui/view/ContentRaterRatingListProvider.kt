/*
 * Returns ContentRater's rating list for the wrapped rater on demand. invoke sends this instance
 * through dispatch to getRatingList, which unpacks it by position, fetches the list via
 * ContentRater.ratingList and returns it unchanged. invoke then casts the result to List<*>.
 */
package com.velberen.credittracker.shared.ui.view

class ContentRaterRatingListProvider(private val rater: ContentRater) : () -> List<*> {

    override fun invoke(): List<*> {
        return dispatch(arrayOf<Any?>(this), 640529504, -640529504, System.identityHashCode(this)) as List<*>
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var frameCount = 1

        private var state = 0

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return getRatingList(args)
        }

        private fun getRatingList(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterRatingListProvider
            val zero = 2 % 2
            var temp = state
            val shifted = (temp or 11) shl 1
            val negated = -((temp.inv() and 11) or (temp and 11.inv()))
            // And plus or of two values is their sum, so temp is state + 11; with state still 0,
            // frameCount is 11.
            temp = (shifted and negated) + (negated or shifted)
            frameCount = temp % 128
            val phase = temp % 2
            val result = ContentRater.ratingList(self.rater)
            temp = state
            // frameCount is replaced with state + 111, which is 111 while state stays 0; the
            // returned list depends on neither counter.
            temp = (temp xor 111) + ((temp and 111) shl 1)
            frameCount = temp % 128
            val phase2 = temp % 2
            return result
        }
    }
}
