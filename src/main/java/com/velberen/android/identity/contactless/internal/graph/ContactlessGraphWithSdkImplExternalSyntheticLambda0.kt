/*
 * A no-argument function that builds a ContactlessAnalyticsHandler from a captured scope and
 * IdentityAnalyticsHandler. invoke sends itself to the companion's dispatch, which ignores its
 * keys. The body passes both captured values to the graph's dispatch and returns the result,
 * unless a parity check on the companion state throws.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Captures the two values that the graph needs to build the handler.
 */
internal class `ContactlessGraphWithSdkImpl$$ExternalSyntheticLambda0`(
    private val scope: CoroutineScope,
    private val identityAnalyticsHandler: IdentityAnalyticsHandler
) :
    Function0<Any?> {
    /**
     * The keys are passed, but dispatch does not read them.
     */
    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 721066774, -721066774, System.identityHashCode(this))
    }

    companion object {
        // Control-flow state shared by the guarded branches below.
        private var flowState = 0
        /**
         * No body in this class writes flowSeed, so every read of it sees 1.
         */
        private var flowSeed = 1

        /**
         * Always runs createAnalyticsHandler, whatever the keys.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            return createAnalyticsHandler(args)
        }

        private fun createAnalyticsHandler(args: Array<Any?>): Any? {
            val graphArgs = arrayOfNulls<Any>(2)
            val lambda = args[0] as `ContactlessGraphWithSdkImpl$$ExternalSyntheticLambda0`
            val seed = flowSeed
            // (a xor b) + ((a and b) shl 1) equals a + b, so sum is seed + 0x4f. From 1, this
            // gives 80.
            val sum = (seed xor 0x50) + ((seed and 0x50) shl 1) - 1
            flowState = sum % 128
            graphArgs[0] = lambda.scope
            graphArgs[1] = lambda.identityAnalyticsHandler
            // The scope must be at index 0 and the analytics handler at index 1. The salt here is
            // the current time truncated to Int, not an identity hash.
            val handler = ContactlessGraphWithSdkImpl.dispatch(graphArgs, 1637293114, -1637293096,
                System.currentTimeMillis().toInt()) as ContactlessAnalyticsHandler?
            val seedAfter = flowSeed
            val common = seedAfter and 0x33
            // Equals seedAfter + 0x33. From 1, this gives 52, which is even, so the handler is
            // returned.
            val next = ((seedAfter or 0x33) and common.inv()) - (-(-(common shl 1))).inv() - 1
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return handler
        }
    }
}
