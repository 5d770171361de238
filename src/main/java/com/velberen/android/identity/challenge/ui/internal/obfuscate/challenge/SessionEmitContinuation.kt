/*
 * Holds the suspended state of a collector's emit call, and when resumed re-enters that emit with
 * itself as the continuation. invokeSuspend packs this object and the raw result into an array and
 * hands it to dispatch, which forwards it unchanged to resumeEmit. resumeEmit stores the result in
 * pendingResult, sets the sign bit of label, and returns whatever emit returns. The step counters
 * live in the companion, so every instance shares and updates them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [StateListCollector.emit]; resuming it re-enters the collector's emit.
 */
class SessionEmitContinuation(
    @JvmField internal val collector: StateListCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Result delivered on resumption, stored before emit is re-entered.
     */
    @JvmField
    internal var pendingResult: Any? = null

    @JvmField
    internal var value: Any? = null

    /**
     * State-machine position inside emit. Its sign bit is forced on each time this continuation
     * resumes.
     */
    @JvmField
    internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(
            arrayOf<Any?>(this, result.value),
            -2133830479,
            2133830479,
            System.identityHashCode(this)
        )
    }

    companion object {
        private var stubCounter: Int = 0
        private var frameCounter: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, seed: Int): Any? {
            // code, mask and seed are not read. args must hold this continuation at index 0 and
            // the raw result at index 1.
            return resumeEmit(args)
        }

        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation = args[0] as SessionEmitContinuation
            val result = args[1]
            val counter = stubCounter
            // This equals counter + 0x13, because 2*(a or b) minus (a xor b) is a + b. With
            // stubCounter 0, step is 19, so frameCounter becomes 19 and parity is 1.
            val step = (((counter xor 0x13) or (counter and 0x13)) shl 1) -
                ((counter.inv() and 0x13) or (counter and 0x13.inv()))
            frameCounter = step % 128
            val parity = step % 2
            continuation.pendingResult = result
            val label = continuation.label
            if (parity == 0) {
                throw NullPointerException()
            }
            // Sets the sign bit of the label to mark the continuation as resumed
            continuation.label = (label and Int.MIN_VALUE) or
                ((0x7fffffff and label) or (label.inv() and Int.MIN_VALUE))
            // Re-enters emit with this same continuation. Its return value, a result or a
            // suspension marker, is passed straight back from invokeSuspend.
            val emitted = continuation.collector.emit(null, continuation)
            val next = stubCounter
            val low = next and 0x59
            val high = (next xor 0x59) or low
            // low + high reduces to (next and 0x59) + (next or 0x59), which is next + 0x59. With
            // stubCounter 0, sum is 89.
            val sum = (low xor high) + ((high and low) shl 1)
            frameCounter = sum % 128
            return emitted
        }
    }
}
