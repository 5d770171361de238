/*
 * Turns a dialog button click into a dispatch on OutOfWalletQuestionsFragmentV2 that carries the
 * captured callback and the dialog. onClick packs itself, the dialog and the button index for
 * dispatch, which ignores its Int parameters and calls handleClick. handleClick advances two
 * companion counters around the fragment call and always returns null.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda12(
    private val `callback`: Function1<*, *>
) : DialogInterface.OnClickListener {

    companion object {

        private var `stateA`: Int = 0

        private var `stateB`: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, hash: Int): Any? {
            return handleClick(args)
        }

        // Scrambled counter updates; the division by zero is a trap for an unexpected counter state.
        @JvmStatic
        private fun handleClick(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any?>(2)
            val lambda = args[0] as OutOfWalletQuestionsFragmentV2ExternalSyntheticLambda12
            // The button index in args[2] is read and discarded, so it never reaches the fragment.
            val dialog = args[1] as DialogInterface?
            (args[2] as Number).toInt()
            val intRes: Int = 2 % 2

            val i: Int = stateA

            val temp1: Int = i and 0x59

            val temp2: Int = (i xor 0x59) or temp1

            // This reduces to i + 89, so starting from stateA 0, stateB becomes 89.
            val temp3: Int = ((temp1 or temp2) shl 1) - (temp2 xor temp1)

            stateB = temp3 % 128

            val _tmp: Int = temp3 % 2

            callArgs[0] = lambda.`callback`
            callArgs[1] = dialog
            OutOfWalletQuestionsFragmentV2.dispatch(callArgs, 852847607, -852847604, System.currentTimeMillis().toInt())

            // With stateB at 89, temp4 is 130, so stateA becomes 2. The two steps keep stateA
            // even, so the trap is not reached.
            val temp4: Int = stateB + 41
            stateA = temp4 % 128
            if (temp4 % 2 != 0) {
                val trap: Int = 5 / 0
            }
            return null
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dispatch(arrayOf<Any?>(this, dialog, which), 1694477441, -1694477441, which)
    }
}
