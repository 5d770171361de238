/*
 * Adapts a one-argument function call into OutOfWalletQuestionsFragmentV2.onPickerCancelled,
 * passing the captured fragment and the argument as a non-null DialogInterface, and returns that
 * call's result. dispatch ignores its Int parameters and calls onPickerCancel, which writes stateB
 * before the call.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda16(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<Any?, Any?> {

    companion object {
        private var `stateB`: Int = 0

        private var `stateA`: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return onPickerCancel(args)
        }

        // Scrambled counter update; the odd branch is a trap for an unexpected counter state.
        @JvmStatic
        private fun onPickerCancel(args: Array<Any?>): Any? {
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda16
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            val i: Int = stateA

            val temp1: Int = i and 0x6b

            // Adding (i and 0x6b) to (i or 0x6b) gives i + 107. stateA is never written here and
            // stays 1, so intVal is always 108 and _tmp is 0.
            val intVal: Int = temp1 + ((i xor 0x6b) or temp1)

            stateB = intVal % 128

            val _tmp: Int = intVal % 2

            val v: OutOfWalletQuestionsFragmentV2 = lambda.`fragment`
            // A null or non-DialogInterface argument throws here, before the fragment is called.
            val dialog = other as DialogInterface
            if (_tmp != 0) {
                OutOfWalletQuestionsFragmentV2.onPickerCancelled(v, dialog)
                throw NullPointerException()
            }
            return OutOfWalletQuestionsFragmentV2.onPickerCancelled(v, dialog)
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), 1044337862, -1044337862, System.identityHashCode(this))
    }
}
