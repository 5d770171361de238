/*
 * Serves as the continuation for a suspend call inside EligibilityCollector.emit. When resumed,
 * invokeSuspend passes itself and the raw result through dispatch to resume. resume stores the
 * result in emitValue, sets the sign bit of label and calls emit again with this object, returning
 * whatever emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for suspend point in EligibilityCollector.
 */
class EmitContinuation(
    private val collector: EligibilityCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Receives the resume value before emit is re-entered, so emit can read it from here.
     */
    @JvmField internal var emitValue: Any? = null
    /**
     * emit's resume point; resume ORs in Int.MIN_VALUE before re-entry.
     */
    @JvmField internal var label = 0
    @JvmField internal var firstArg: Any? = null
    @JvmField internal var secondArg: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value passes a failure through unopened; it is not thrown here.
        return dispatch(arrayOf(this, result.value), 1786624159, -1786624159, System.identityHashCode(this))
    }

    companion object {
        private var flagBits: Int = 0
        private var emitIndex: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, salt: Int): Any? {
            return resume(args)
        }

        /**
         * kArr[0] must be an EmitContinuation and kArr[1] the resume value.
         */
        private fun resume(kArr: Array<Any?>): Any? {
            val continuation = kArr[0] as EmitContinuation
            val outcome = kArr[1]
            val seed = flagBits
            val low = seed and 7
            val mixed = low - ((seed xor 7) or low).inv() - 1
            emitIndex = mixed % 128
            val parity = mixed % 2
            continuation.emitValue = outcome
            val current = continuation.label
            if (parity == 0) {
                throw NullPointerException()
            }
            // Same as current or Int.MIN_VALUE
            val flipped = (0x7fffffff and current) or (current.inv() and Int.MIN_VALUE)
            val sign = current and Int.MIN_VALUE
            // The two steps together give current or Int.MIN_VALUE. For example, label 1 becomes
            // Int.MIN_VALUE + 1, and a label that is already negative stays the same.
            continuation.label = (sign and flipped) or (flipped xor sign)
            // emit is called with null and this continuation; its result, possibly the suspension
            // marker, is returned as is.
            val emitted = continuation.collector.emit(null, continuation)
            val next = flagBits
            val common = next and 0x55
            val diff = (next or 0x55) and common.inv()
            val carry = common shl 1
            val sum = (diff and carry) + (diff or carry)
            emitIndex = sum % 128
            if (sum % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return emitted
        }
    }
}
