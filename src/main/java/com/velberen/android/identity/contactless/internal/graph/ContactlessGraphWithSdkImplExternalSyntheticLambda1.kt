/*
 * A no-argument function that builds a ContactlessScreenCoordinator from a captured scope and
 * graph. invoke sends itself to the companion's dispatch, which ignores its keys. The body passes
 * the scope and the graph to the graph's dispatch, and a parity check on the shared companion
 * state decides whether it returns the coordinator or throws.
 */
package com.velberen.android.identity.contactless.internal.graph

import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import kotlinx.coroutines.CoroutineScope

/**
 * Captures the scope and the graph that the coordinator is built from.
 */
internal class `ContactlessGraphWithSdkImpl$$ExternalSyntheticLambda1`(
    private val scope: CoroutineScope,
    private val graph: ContactlessGraphWithSdkImpl
) :
    Function0<Any?> {
    /**
     * The keys are passed, but dispatch does not read them.
     */
    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1004169563, 1004169563, System.identityHashCode(this))
    }

    companion object {
        // Control-flow state shared by the guarded branches below.
        private var flowState = 0
        /**
         * Starts at 1 and is advanced after each successful build.
         */
        private var flowSeed = 1

        /**
         * Always runs createScreenCoordinator, whatever the keys.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            return createScreenCoordinator(args)
        }

        private fun createScreenCoordinator(args: Array<Any?>): Any? {
            val lambda = args[0] as `ContactlessGraphWithSdkImpl$$ExternalSyntheticLambda1`
            val seed = flowSeed
            // Equals seed + 0x67. On the first call, 1 gives 104, which is even.
            val sum = (seed and 0x67) + (seed or 0x67)
            flowState = sum % 128
            // An odd sum still asks the graph for a coordinator, but then throws
            // NullPointerException instead of returning it.
            if (sum % 2 != 0) {
                ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(lambda.scope, lambda.graph), 988330885,
                    -988330856, System.currentTimeMillis().toInt()) as ContactlessScreenCoordinator?
                throw NullPointerException()
            }
            // The scope must be at index 0 and the graph at index 1. The salt is the current time
            // truncated to Int.
            val coordinator = ContactlessGraphWithSdkImpl.dispatch(arrayOf<Any?>(lambda.scope, lambda.graph),
                988330885, -988330856, System.currentTimeMillis().toInt()) as ContactlessScreenCoordinator?
            val current = flowState
            val common = current and 0x4d
            // Equals current + 0x4d. From 104, this gives 181, which is stored as 53. The next
            // call's sum is then 156, which is even.
            val next = common + ((current xor 0x4d) or common)
            flowSeed = next % 128
            return coordinator
        }
    }
}
