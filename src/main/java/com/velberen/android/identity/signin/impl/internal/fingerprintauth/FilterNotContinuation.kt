/*
 * Continuation for FilterNotCollector's suspending emit. invokeSuspend stores the resumed value,
 * sets the sign bit of label, and calls emit(null, this) on the collector again, returning
 * whatever emit returns. The companion counters are shared by all instances and reduced modulo
 * 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes the filterNot collector's emit.
 */
class FilterNotContinuation(private val outer: FilterNotCollector<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Public fields that this class neither reads nor writes.
     */
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    /**
     * Resume point; resumeEmit sets its sign bit before re-entering emit.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * Passes the raw result value, success value or failure wrapper alike, to dispatch; dispatch
     * ignores the three ints.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(
            arrayOf(this, result.value),
            -1212582088,
            1212582088,
            System.identityHashCode(this)
        )
    }

    companion object : Any() {
        private var resumeCounter: Int = 1

        private var emitCounter: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, invoke: Int, x: Int, y: Int): Any? {
            return resumeEmit(args)
        }

        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation: FilterNotContinuation = args[0] as FilterNotContinuation
            val value: Any? = args[1]
            val counter = emitCounter
            // (a and b) + (a or b) equals a + b, so step is emitCounter + 87; an emitCounter of 0
            // gives 87, which is odd, so no exception is thrown.
            val step = (counter and 0x57) + (counter or 0x57)
            val stepIndex = step % 128
            resumeCounter = stepIndex
            val parity = step % 2
            continuation.result = value
            val label = continuation.label
            if (parity == 0) {
                throw NullPointerException()
            }
            val lowBit = stepIndex and 1
            // Equals stepIndex + 1: for 87, (87 or 1) with bit 0 cleared is 86, plus 2 gives 88.
            val next = ((stepIndex or 1) and lowBit.inv()) + (lowBit shl 1)
            emitCounter = next % 128
            // Marks the continuation as resumed by setting the sign bit of its label.
            continuation.label = (label and Int.MIN_VALUE) or (label xor Int.MIN_VALUE)
            val collector: FilterNotCollector<Any?> = continuation.outer as FilterNotCollector<Any?>
            val emitted = collector.emit(null, continuation)
            val endStep = resumeCounter + 75
            emitCounter = endStep % 128
            return emitted
        }

    }
}
