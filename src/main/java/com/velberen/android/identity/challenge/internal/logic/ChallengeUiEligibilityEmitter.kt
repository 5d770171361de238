/*
 * Holds the suspended state of ChallengeUiEligibilityMapCollector.emit, meaning its saved value,
 * label and resume result. When resumed it re-enters emit with itself as the continuation.
 * invokeSuspend passes this instance and the raw outcome value to dispatch, which hands them to
 * resumeEmit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChallengeUiEligibilityEmitter(
    private val outer: ChallengeUiEligibilityMapCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    internal var savedValue: Any? = null
    internal var label = 0
    internal var result: Any? = null

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        return dispatch(arrayOf(this, outcome.value), 101638530, -101638530, System.identityHashCode(this))
    }

    companion object {
        private var counter = 0
        private var stateIndex = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyComplement: Int, identity: Int): Any? {
            return resumeEmit(args)
        }

        // Stores the resumed value, marks the continuation as resumed and re-enters emit.
        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation = args[0] as ChallengeUiEligibilityEmitter
            val value = args[1]
            // From stateIndex 1, step is 72 (even) and next is 87 (odd), so neither throw fires.
            val step = stateIndex + 71
            counter = step % 128
            continuation.result = value
            val label = continuation.label
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // Under the Kotlin coroutine convention, setting the sign bit marks the next emit call
            // as a resumption rather than a fresh call.
            continuation.label = label or Int.MIN_VALUE
            val emitted = continuation.outer.emit(null, continuation)
            val next = counter + 15
            stateIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return emitted
        }
    }
}
