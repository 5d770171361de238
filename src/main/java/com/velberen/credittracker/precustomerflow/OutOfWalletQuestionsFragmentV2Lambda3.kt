/*
 * Forwards each dialog callback to onDialogDismissed with the captured fragment and the dialog
 * itself, keeping no other state.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class OutOfWalletQuestionsFragmentV2Lambda3(
    private val fragment: OutOfWalletQuestionsFragmentV2
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        OutOfWalletQuestionsFragmentV2.onDialogDismissed(fragment, dialog)
    }
}
