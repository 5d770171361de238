/*
 * A dialog click listener that hands each click to SignInSettingsFragment.Ui.handleDialogClick,
 * passing the held ui and the dialog. onClick packs itself, the dialog and which into an array and
 * sends it through the static dispatch and on to handleClick. Neither of the two ids passed to
 * dispatch is read, and which is only unboxed.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.content.DialogInterface

class SignInSettingsFragmentUiLambda9(private val ui: SignInSettingsFragment.Ui) :
    DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dispatch(arrayOf(this, dialog, which), 101273681, -101273681, which)
    }

    companion object {
        // Rolling counters that pick the branch taken on each click.
        private var dispatchOffset: Int = 0

        private var dispatchCounter: Int = 1

        // Forwards the packed click arguments to handleClick.
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            callId: Int,
            callIdCheck: Int,
            which: Int
        ): Any? {
            return handleClick(args)
        }

        @JvmStatic
        private fun handleClick(args: Array<Any?>): Any? {
            // The slots must match onClick's array order: listener, dialog, then which.
            val lambda = args[0] as SignInSettingsFragmentUiLambda9
            val dialog = args[1] as DialogInterface
            (args[2] as Number).toInt()
            // With dispatchCounter 1, step is 124, which is even, so the plain call runs; the tail
            // is then 124 + 59 = 183, and 183 % 128 sets dispatchCounter to 55.
            val step = dispatchCounter + 123
            dispatchOffset = step % 128
            if (step % 2 != 0) {
                SignInSettingsFragment.Ui.handleDialogClick(lambda.ui, dialog)
                throw NullPointerException()
            }
            SignInSettingsFragment.Ui.handleDialogClick(lambda.ui, dialog)
            val tail = dispatchOffset + 59
            dispatchCounter = tail % 128
            return null
        }
    }
}
