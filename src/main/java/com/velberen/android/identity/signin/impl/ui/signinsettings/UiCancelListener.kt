/*
 * Forwards a dialog's cancel event to the Ui's onDialogCancelled, whichever dialog was cancelled.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.content.DialogInterface

class UiCancelListener(
    private val ui: SignInSettingsFragment.Ui
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        ui.onDialogCancelled()
    }
}
