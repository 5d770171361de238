/*
 * Holds the suspension state of a StateMapCollector.emit call so that the call can be resumed.
 * invokeSuspend packs the frame and the resume value into an array. The companion stores that
 * value, marks the label and calls emit again with this frame. The suppression lets the code read
 * Result.value, which is internal to the Kotlin library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapContinuation(
    private val outer: StateMapCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatchInvoke(arrayOf<Any?>(this, result.value), 479826051, -479826051, System.identityHashCode(this))
    }

    companion object {
        // Stores the resume value, flags the frame as resumed and re-enters the collector's emit.
        private fun invokeEmit(args: Array<Any?>): Any? {
            val frame = (args[0] as MapContinuation)

            val result = args[1]
            frame.result = result
            // Sets the sign bit while keeping the lower bits, which record the suspension point.
            frame.label= (frame.label or Int.MIN_VALUE)
            return frame.outer.emit(null, frame)
        }

        @JvmStatic
        fun dispatchInvoke(args: Array<Any?>, key: Int, keyComplement: Int, identityHash: Int): Any? {
            return invokeEmit(args)
        }
    }
}
