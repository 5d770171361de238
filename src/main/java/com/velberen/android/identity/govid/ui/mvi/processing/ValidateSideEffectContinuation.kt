/*
 * A continuation object for a suspend function of ProcessingViewModel, holding two spill slots,
 * the resume label and the last result. When the continuation is resumed, invokeSuspend passes
 * itself and the raw result value to validateResume, which ignores its integer parameters and
 * calls resumeState. resumeState stores the value, sets the sign bit of label, and calls
 * ProcessingViewModel.handleSideEffect again with the view model, two nulls and this continuation.
 * The value it returns, either a final result or COROUTINE_SUSPENDED, goes back to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.mvi.processing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class `ProcessingViewModel$getValidateSideEffect$1`(
    private val viewModel: ProcessingViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    companion object {
        // Obfuscation counters; they never change the returned value.
        private var counterA = 1
        private var counterB = 0

        @JvmStatic
        fun validateResume(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return resumeState(args)
        }

        @JvmStatic
        private fun resumeState(args: Array<Any?>): Any? {
            // args must hold this continuation at index 0 and the resume value at index 1.
            val continuation = args[0] as `ProcessingViewModel$getValidateSideEffect$1`
            val value = args[1]
            val zero = 2 % 2
            val previous = counterA
            val overlap = previous and 0x1f
            val combined = (previous xor 0x1f) or overlap
            val step = (overlap xor combined) + ((overlap and combined) shl 1)
            counterB = step % 128
            val parity = step % 2
            // The value must be stored before handleSideEffect runs again, so that it is available
            // when the function continues.
            continuation.result = value
            val label = continuation.label
            // lowBits is label xor Int.MIN_VALUE. Combined below, it always yields label or
            // Int.MIN_VALUE, whether or not the bit was already set. For example, label 1 becomes
            // 0x80000001.
            val lowBits = (0x7fffffff and label) or (label.inv() and Int.MIN_VALUE)
            val signBit = label and Int.MIN_VALUE
            val next = previous + 87
            counterB = next % 128
            val nextParity = next % 2
            // Sets the sign bit of the label to mark the call as a resumption.
            continuation.label = (signBit and lowBits) or (lowBits xor signBit)
            // The side effect and state are passed as null because the saved continuation, not
            // fresh arguments, carries the call's progress.
            val outcome = ProcessingViewModel.handleSideEffect(continuation.viewModel, null, null, continuation)
            val current = counterA
            // (c and 0x79) + (c or 0x79) equals c + 121. counterA stays 1 because this class never
            // writes it, so last is 122, which is even, and the outcome is returned.
            val last = (current and 0x79) + (current or 0x79)
            counterB = last % 128
            if (last % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return outcome
        }
    }

    /**
     * A spill slot for a value saved across a suspension; nothing in this class reads or writes
     * it.
     */
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var label = 0

    /**
     * Holds the value from the latest resumption; resumeState writes it before re-entering
     * handleSideEffect.
     */
    @JvmField
    internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Passes the internal value of the Result, which the file-level suppression makes
        // reachable, so a failure is handed on still in its wrapped form.
        return validateResume(arrayOf(this, result.value), 1565066701, -1565066701, System.identityHashCode(this))
    }
}
