/*
 * Forwards a one-argument callback to FaqActivity.dispatch. invoke packs itself and its argument
 * into an array. dispatch passes that array to invokeBody, which copies the captured accordion,
 * activity and action into a new array and hands it on. Every call rewrites the shared companion
 * counters branchCounter and branchSeed, and their parity picks the path taken.
 */
package com.velberen.android.identity.govid.ui.mvi.faq

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.gravity.accordion.Accordion

/**
 * Callback taking a Boolean; it hands the captured accordion, activity and analytics action to FaqActivity.
 */
class FaqActivityExternalSyntheticLambda0(
    private val accordion: Accordion,
    private val activity: FaqActivity,
    private val action: IdentityAnalytic.Action,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // invokeBody reads the lambda from index 0 and the callback value from index 1, so this
        // order must stay.
        val result = dispatch(arrayOf<Any?>(this, value), 956765688, -956765688, System.identityHashCode(this))
        return result
    }

    companion object {
        private var branchCounter = 0
        private var branchSeed = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? {
            // Only args is read here; code, mask and hash do not affect the result.
            return invokeBody(args)
        }

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as FaqActivityExternalSyntheticLambda0
            val value = args[1]
            val parity = 2 % 2
            val seed = branchSeed
            val masked = seed and 9
            // This reduces to seed + 9: with seed 1, masked is 1, (1 xor 9) or 1 is 9, its inverse
            // is -10, and 1 + 10 - 1 gives 10.
            val next = masked - ((seed xor 9) or masked).inv() - 1
            val counter = next % 128
            branchCounter = counter
            // An even next takes the dispatch path; an odd next reads the captured fields and then
            // throws NullPointerException.
            if (next % 2 == 0) {
                val captured = arrayOf<Any?>(lambda.accordion, lambda.activity, lambda.action)
                // A non-null argument that is not a Boolean makes this cast throw
                // ClassCastException.
                val flag = value as Boolean?
                val low = counter and 0x63
                // This equals counter + 99, so a counter of 10 gives 109.
                val mixed = low + ((counter xor 0x63) or low)
                branchSeed = mixed % 128
                val mixedParity = mixed % 2
                // The array order accordion, activity, action is what FaqActivity.dispatch
                // receives; its result is cast to Unit? and returned.
                val unit = FaqActivity.dispatch(
                    captured, 1863953870, -1863953855,
                    System.currentTimeMillis().toInt(),
                ) as Unit?
                val current = branchCounter
                // This reduces to current + 37, so 10 gives 47, which is odd and skips the
                // division below.
                val folded = (((current xor 0x25) or (current and 0x25)) shl 1) -
                    ((current.inv() and 0x25) or (current and 0x25.inv()))
                branchSeed = folded % 128
                if (folded % 2 == 0) {
                    val zero = 7 / 0
                }
                return unit
            }
            val accordion = lambda.accordion
            val activity = lambda.activity
            val action = lambda.action
            val flag = value as Boolean?
            throw NullPointerException()
        }
    }
}
