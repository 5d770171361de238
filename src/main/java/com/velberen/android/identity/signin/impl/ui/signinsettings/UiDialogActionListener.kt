/*
 * Keeps no Ui instance: each dialog action, with its dismissible and view, goes to onDialogAction
 * called on the Ui type itself.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.dialog.fragment.api.DialogActionClickListener

class UiDialogActionListener : DialogActionClickListener {
    override fun onDialogAction(da: Dismissible, view: View) {
        SignInSettingsFragment.Ui.onDialogAction(da, view)
    }
}
