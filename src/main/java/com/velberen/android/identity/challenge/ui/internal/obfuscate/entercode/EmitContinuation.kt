/*
 * Two continuations that carry a suspended emit call across a resume. Each one stores the value it
 * was resumed with and sets the sign bit of its label. It then calls emit again on the collector
 * it was built with, passing itself so that collector can read those fields. EmitContinuation
 * passes failures to LimitReachedCollector as createFailure wrappers. EmitContinuation2 goes
 * through a companion dispatcher that also advances two counters before and after the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    private val seedStore: LimitReachedCollector,
    completion:Continuation<Any?>?
    ) : ContinuationImpl(completion)
{
var label = 0
var pendingValue: Any? = null
var result: Any? = null

// Stores the raw resume result, flags the label as resumed and re-enters emit.
fun emitValue(value: Any?): Any? {
    result = value
    // Sets only the sign bit and leaves the low bits intact, so a label of 1 becomes 0x80000001
    // (-2147483647).
    label = label or Int.MIN_VALUE
    return seedStore.emit(null, this)
}

/**
 * A failure is not thrown here: fold turns it into the createFailure wrapper, so emit receives it
 * as a plain value in result.
 */
public override fun invokeSuspend(valueResult: Result<Any?>): Any? =
    emitValue(valueResult.fold({ it }, { createFailure(it) }))

}

class EmitContinuation2(
    internal val flowCollector: EnterCodeFlowCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    internal var emittedValue: Any? = null
    internal var resumeLabel = 0
    internal var savedResult: Any? = null

    /**
     * Passes result.value, the raw stored value of the Result, so a failure arrives in its wrapped
     * form instead of being rethrown.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatchEmit(
            arrayOf<Any?>(this, result.value),
            -2041610686,
            2041610686,
            System.identityHashCode(this)
        )
    }

    companion object {

        /**
         * These counters live in the companion, so every instance shares them, and the % 128 steps
         * keep them in 0..127.
         */
        private var state = 1
        private var stateNext = 0

        @JvmStatic
        fun dispatchEmit(arr: Array<Any?>, key: Int, keyComplement: Int, hash: Int): Any? {
            return doEmit(arr)
        }

        /**
         * Worked trace from state 1: afterFirst is 98; afterSecond is 181, giving state 53 and
         * parity 1, so nothing is thrown; afterThird is 154, which is even, so the emitted value
         * is returned.
         */
        private fun doEmit(arr: Array<Any?>): Any? {
            val cont = arr[0] as EmitContinuation2
            val re = arr[1]
            val afterFirst = state + 0x61
            stateNext = afterFirst % 128
            cont.emittedValue = re
            val labelMask = Int.MIN_VALUE
            cont.resumeLabel = cont.resumeLabel or labelMask
            val afterSecond = stateNext + 0x53
            state = afterSecond % 128
            val parity = afterSecond % 2
            val emitted = cont.flowCollector.emit(null, cont)
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            val afterThird = state + 0x65
            stateNext = afterThird % 128
            if (afterThird % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return emitted
        }
    }
}
