/*
 * Holds the suspended state of a collector's emit call so that emit can continue after suspending.
 * invokeSuspend passes this continuation and the resumed value through dispatchInvokeSuspend to
 * resumeEmit. resumeEmit records the value, flags the label and calls the collector's emit again
 * with the same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.db.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileIdHashMapContinuation(
    private val collector: ProfileIdHashMapCollector,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var label = 0
    var result: Any? = null
    var savedState: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Passes the raw resumed value, as the collector reads it unboxed
        return dispatchInvokeSuspend(
            arrayOf<Any?>(this, result.value),
            -189393665,
            189393665,
            System.identityHashCode(this)
        )
    }

    companion object {
        @JvmStatic
        fun dispatchInvokeSuspend(args: Array<Any?>, key1: Int, key2: Int, key3: Int): Any? {
            // The three key arguments are ignored, and only args is forwarded.
            return resumeEmit(args)
        }

        /** Stores the resumed value, marks the continuation as resumed and re-enters emit. */
        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation = args[0] as ProfileIdHashMapContinuation
            continuation.result = args[1]
            // OR-ing in Int.MIN_VALUE sets the sign bit as a re-entry flag and leaves the step
            // number in the low bits for emit to read.
            continuation.label = continuation.label or Int.MIN_VALUE
            return continuation.collector.emit(null, continuation)
        }
    }
}
