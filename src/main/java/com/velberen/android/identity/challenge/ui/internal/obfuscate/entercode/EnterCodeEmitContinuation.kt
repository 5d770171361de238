/*
 * Resumes a suspended emit call on a LengthMappingCollector. invokeSuspend passes this
 * continuation and its result to dispatch, which ignores its other arguments and hands the array
 * to resumeEmit. resumeEmit records the result, marks label and calls emit again with this same
 * continuation, returning what emit returns. The companion counters are shared by every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EnterCodeEmitContinuation(private val collector: LengthMappingCollector, continuation: Continuation<*>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    @JvmField
    internal var label: Int = 0
    @JvmField
    internal var result: Any? = null
    @JvmField
    internal var pending: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(arrayOf<Any?>(this, result.value), -2033328409, 2033328409, System.identityHashCode(this))
    }

    companion object {
        private var flowRound: Int = 0
        private var flowStep: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, seed: Int, mask: Int, hash: Int): Any? {
            return resumeEmit(args)
        }

        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation = args[0] as EnterCodeEmitContinuation
            val result = args[1]
            val zeroCheck = 2 % 2
            val entry = flowStep
            // Adds 0x41 to flowStep through xor plus shifted carry. With flowStep 1, (1 xor 0x41)
            // = 64 and (1 and 0x41) shl 1 = 2, giving 66, an even step.
            val entryStep = (entry xor 0x41) + ((entry and 0x41) shl 1)
            flowRound = entryStep % 128
            val entryParity = entryStep % 2
            // Stores the resumed value, then sets the sign bit of label. By Kotlin's coroutine
            // convention this tells emit it is being resumed with this continuation, so it
            // continues from its saved state instead of starting over.
            continuation.result = result
            if (entryParity != 0) {
                continuation.label = continuation.label or Integer.MIN_VALUE
                val crash = 36 / 0
            } else {
                continuation.label = continuation.label or Integer.MIN_VALUE
            }
            val outcome = continuation.collector.emit(null, continuation)
            val exit = flowStep
            val exitStep = ((exit or 0x17) shl 1) - (exit xor 0x17)
            flowRound = exitStep % 128
            val exitParity = exitStep % 2
            return outcome
        }
    }
}
