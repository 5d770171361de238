/*
 * Adapts a one-argument function call into OutOfWalletQuestionsFragmentV2.onPickerDismissed,
 * passing the captured fragment and the argument as a DialogInterface, and returns that call's
 * Unit. dispatch ignores key, keyCheck and hash and calls runPickerAction, which writes stateA
 * before and after the fragment call.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda17(
    private val `fragment`: OutOfWalletQuestionsFragmentV2
) : Function1<Any?, Any?> {

    companion object {
        private var `stateA`: Int = 1

        private var `guard`: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return runPickerAction(args)
        }

        // Scrambled counter updates; the division by zero is a trap for an unexpected counter state.
        @JvmStatic
        private fun runPickerAction(args: Array<Any?>): Any? {
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda17
            val other: Any? = args[1]
            val intRes: Int = 2 % 2

            val intVal: Int = guard

            val temp1: Int = intVal and 0x19

            // temp2 is intVal + 25; guard is never written in this class and stays 0, so stateA
            // becomes 25.
            val temp2: Int = ((intVal or 0x19) and temp1.inv()) + (temp1 shl 1)

            stateA = temp2 % 128

            val _tmp: Int = temp2 % 2

            val unit: Unit = OutOfWalletQuestionsFragmentV2.onPickerDismissed(lambda.`fragment`, other as DialogInterface)

            val i: Int = guard
            // This equals i + 1, so with guard at 0, temp3 is 1, which is odd, and stateA ends at
            // 1 without reaching the trap.
            val temp3: Int = ((i or 1) shl 1) - (i xor 1)
            stateA = temp3 % 128
            if (temp3 % 2 == 0) {
                val trap: Int = 40 / 0
            }
            return unit
        }
    }

    override fun invoke(other: Any?): Any? {

        return dispatch(arrayOf<Any?>(this, other), 1655631096, -1655631096, System.identityHashCode(this))
    }
}
