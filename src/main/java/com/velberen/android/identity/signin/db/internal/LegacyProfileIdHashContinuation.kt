/*
 * Continuation for a suspending emit call on LegacyProfileIdHashCollector that re-enters emit with
 * itself when resumed. invokeSuspend packs this continuation and the raw result into an array and
 * routes it through cycle$external to invokeSuspendLoop$external, which ignores the three int
 * arguments. That method stores the result, sets the sign bit of label, calls inputs.emit(null,
 * this) and returns what emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.db.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LegacyProfileIdHashContinuation(
    private val inputs: LegacyProfileIdHashCollector,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    companion object {
        private var generation: Int = 0
        private var phase: Int = 1
        @JvmStatic
        fun `cycle$external`(arr: Array<Any?>, i: Int, i2: Int, i3: Int): Any? =
            `invokeSuspendLoop$external`(arr)

        @JvmStatic
        private fun `invokeSuspendLoop$external`(args: Array<Any?>): Any? {
            // args[0] must be the continuation and args[1] the raw result value, matching the
            // array built in invokeSuspend.
            val continuation = args[0] as LegacyProfileIdHashContinuation
            val value = args[1]
            val first = phase + 65
            generation = first % 128
            continuation.result = value
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            val second = phase + 61
            generation = second % 128
            // OR with Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label
            // unchanged.
            continuation.label = (continuation.label or Integer.MIN_VALUE)
            if (second % 2 != 0) {
                continuation.inputs.emit(null, continuation)
                throw NullPointerException()
            }
            return continuation.inputs.emit(null, continuation)
        }
    }

    internal var label: Int = 0
    internal var result: Any? = null
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        return `cycle$external`(arrayOf<Any?>(this, obj.value), 594072698, -594072698, System.identityHashCode(this))
    }
}
