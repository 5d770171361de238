/*
 * Sends every button press on a dialog to the Ui's onDialogButton, with no distinction between
 * buttons.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.content.DialogInterface

class UiDialogClickListener(
    private val ui: SignInSettingsFragment.Ui
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        ui.onDialogButton(di)
    }
}
