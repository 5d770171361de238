/*
 * Resumes the map collector's emit once its suspension ends. invokeSuspend passes itself and the
 * raw result value to dispatchStub, which calls dispatch. dispatch stores the result, sets the top
 * bit of label, and calls outer.emit with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.velberen.android.identity.challenge.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the map collector's emit; resuming it calls emit again with the saved state.
class SelectContactPointHintViewModelMapContinuation(
    @JvmField val outer: SelectContactPointHintViewModelMapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * l0 is neither read nor written in this class.
     */
    @JvmField
    var l0: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val dispatch =
            dispatchStub(arrayOf<Any?>(this, result.value), -893757534, 893757534, System.identityHashCode(this))
        return dispatch
    }

    companion object {
        private var counter = 0
        private var flags = 1

        @JvmStatic
        fun dispatchStub(
            var_array: Array<Any?>,
            initialValue1: Int,
            initialValue2: Int,
            initialValue3: Int
        ): Any? {
            return dispatch(var_array)
        }

        private fun dispatch(args: Array<Any?>): Any? {
            val instance = args[0] as SelectContactPointHintViewModelMapContinuation
            val result = args[1]
            val i_2 = 2 % 2
            val masked = flags and 0x6b
            // This simplifies to flags + 0x6b; for example, flags 1 gives 108, so parity is 0 and
            // the else branch runs.
            val i3: Int = masked - (-(-((flags xor 0x6b) or masked))).inv() - 1
            counter = i3 % 128
            val parity = i3 % 2
            instance.result = result
            val lbl = instance.label
            val sign_msb = Int.MIN_VALUE
            if (parity != 0) {
                val signPart = lbl and sign_msb
                val restPart = (lbl or sign_msb) and signPart.inv()
                instance.label = (restPart and signPart) or (restPart xor signPart)
                val j = 30 / 0
            } else {
                // The steps reduce to lbl or Int.MIN_VALUE; for example, label 1 becomes
                // 0x80000001.
                val restPart = (0x7fffffff and lbl) or (lbl.inv() and sign_msb)
                val signPart = lbl and sign_msb
                instance.label = (signPart and restPart) or (restPart xor signPart)
            }
            // emit receives this continuation, which now holds the stored result and the marked
            // label.
            val retVal = instance.outer.emit(null, instance)
            val j_2: Int = counter + 99
            flags = j_2 % 128
            if (j_2 % 2 == 0) {
                val k_2 = 61 / 0
            }
            return retVal
        }
    }
}
