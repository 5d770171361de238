/*
 * Resumes a flow collector's emit call through a hand-built continuation. invokeSuspend packs this
 * continuation and the resume value into an array for dispatch, which ignores its three integer
 * arguments and forwards to resumeEmit. resumeEmit stores the value in result, sets the sign bit
 * of label, then calls collector.emit with null and this continuation and returns whatever emit
 * returns, including a suspension marker. The companion counters are shared by every instance and
 * only steer which branch runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.db.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapEmitContinuation(
    private val collector: FlowCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(
            arrayOf<Any?>(this, result.value), -1873408018, 1873408018,
            System.identityHashCode(this)
        )
    }

    companion object {
        private var branchSeed = 0
        private var branchState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, hash: Int): Any? {
            return resumeEmit(args)
        }

        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation = args[0] as MapEmitContinuation
            val value = args[1]
            val entry = branchSeed + 37
            branchState = entry % 128
            val parity = entry % 2
            continuation.result = value
            val label = continuation.label
            // Both branches compute label or Int.MIN_VALUE. For label 3, (3 and MIN) is 0 and (3
            // xor MIN) is MIN + 3, so the sign bit is set and the low bits are kept.
            if (parity == 0) {
                continuation.label = (label and Int.MIN_VALUE) or (label xor Int.MIN_VALUE)
                val trap = 87 / 0
            } else {
                val flipped = (0x7fffffff and label) or (label.inv() and Int.MIN_VALUE)
                val highBit = label and Int.MIN_VALUE
                continuation.label = (highBit and flipped) or (flipped xor highBit)
            }
            // Calls the suspending emit with this continuation passed explicitly.
            val emit = continuation.collector::emit as (Any?, Continuation<Any?>) -> Any?
            val outcome = emit(null, continuation)
            val state = branchState
            // Simplifies to state + 15. With state 1, (17 shl 1) - 17 is 17, its inverse is -18,
            // and -2 - (-18) is 16.
            val exit = -2 - (((state or 0x10) shl 1) - (state xor 0x10)).inv()
            branchSeed = exit % 128
            return outcome
        }
    }
}
