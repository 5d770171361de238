/*
 * Adapts a dialog button press to EnterPIIStep5.runDialogAction, handing over the wrapped function
 * and the dialog.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class EnterPIIStep5Lambda5(private val function: Function1<Any?, Any?>) : DialogInterface.OnClickListener {
    /**
     * The button index in which is dropped, so the same action runs for any button.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        EnterPIIStep5.runDialogAction(function, dialog)
    }
}
