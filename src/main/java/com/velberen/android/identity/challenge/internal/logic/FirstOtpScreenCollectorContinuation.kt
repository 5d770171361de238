/*
 * Holds the suspended state of FirstOtpScreenCollector's emit and re-enters it on resume.
 * invokeSuspend packs itself and the raw result into an array and hands it to dispatch, which
 * forwards only that array to resume. resume stores the value, sets the sign bit of label and
 * calls outer.emit with this continuation. The static counters shiftIndex and constData are shared
 * by every instance and are stepped on each resume; their parity chooses the path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * L$0 keeps a local value alive across a suspension, and label records the resume point that emit
 * reads back.
 */
class FirstOtpScreenCollectorContinuation(
    @JvmField val outer: FirstOtpScreenCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // the raw result value, as generated continuations store it
        val dispatched = dispatch(arrayOf<Any?>(this, result.value), 217420562, -217420562,
            System.identityHashCode(this))
        return dispatched
    }

    companion object {
        private var constData = 1
        private var shiftIndex = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return resume(args)
        }

        private fun resume(args: Array<Any?>): Any? {
            val continuation = args[0] as FirstOtpScreenCollectorContinuation
            val value = args[1]
            val ignored = 2 % 2
            val index = shiftIndex
            val common = index and 0x33
            // This expression equals index + 0x33. From shiftIndex 0 it gives 51, which is odd, so
            // the null-dereference branch is not taken.
            val next = (((index xor 0x33) or common) shl 1) - ((index or 0x33) and common.inv())
            var step = next % 128
            constData = step
            val parity = next % 2
            continuation.result = value
            val label = continuation.label
            if (parity == 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            step += 105
            shiftIndex = step % 128
            if (step % 2 == 0) {
                // Equivalent to label or Int.MIN_VALUE. Setting the sign bit signals to emit that
                // it is being re-entered with an existing continuation. Continuing the trace, 51 +
                // 105 = 156, shiftIndex becomes 28, and 156 is even, so this path runs.
                continuation.label = (label and Int.MIN_VALUE) or (label xor Int.MIN_VALUE)
                return continuation.outer.emit(null, continuation)
            }
            val high = label and Int.MIN_VALUE
            val flipped = (label or Int.MIN_VALUE) and high.inv()
            // Also equivalent to label or Int.MIN_VALUE, whether or not the sign bit was already
            // set.
            continuation.label = (flipped and high) or (flipped xor high)
            continuation.outer.emit(null, continuation)
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    }
}
