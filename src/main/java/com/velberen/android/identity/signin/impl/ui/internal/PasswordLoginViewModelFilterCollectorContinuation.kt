@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "UNUSED_PARAMETER")

package com.velberen.android.identity.signin.impl.ui.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used while the filtered collector of [PasswordLoginViewModel] emits a value.
 */
class PasswordLoginViewModelFilterCollectorContinuation(
    @JvmField val collector: `PasswordLoginViewModel$special$$inlined$filterIsInstance$1$2`,
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return resumeCollector(arrayOf<Any?>(this, result.value), -356391003, 356391003,
            System.identityHashCode(this))
    }

    companion object {
        // Opaque counters advanced on every call.
        private var opaqueStateNext: Int = 1
        private var opaqueState: Int = 0

        /**
         * Stores the result, sets the sign bit of the label and re-enters the collector's emit.
         */
        @JvmStatic
        fun resumeCollector(args: Array<Any?>, selector: Int, selectorComplement: Int, identityHash: Int): Any? {
            val continuation = args[0] as PasswordLoginViewModelFilterCollectorContinuation
            val resumeResult = args[1]
            val unusedParity = 2 % 2
            val state = opaqueState
            val next = (state xor 0x63) + ((state and 0x63) shl 1)
            opaqueStateNext = next % 128
            val nextState = opaqueStateNext
            val branch = next % 2
            continuation.result = resumeResult
            val label = continuation.label
            val flipped = (0x7fffffff and label) or (label.inv() and Int.MIN_VALUE)
            val signBit = label and Int.MIN_VALUE
            continuation.label = (signBit and flipped) or (flipped xor signBit)
            val step = nextState + 33
            opaqueState = step % 128
            val stepBranch = step % 2
            val emitted = continuation.collector.emit(null, continuation)
            val current = opaqueState
            val low = current and 0x19
            val high = -(-((current xor 0x19) or low))
            val sum = ((low or high) shl 1) - (high xor low)
            opaqueStateNext = sum % 128
            val sumBranch = sum % 2
            return emitted
        }
    }
}
