/*
 * Routes every click to onDialogAction's sibling onActionClicked on the Ui, ignoring the clicked
 * view.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View

class UiClickListener(
    private val ui: SignInSettingsFragment.Ui
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.onActionClicked()
    }
}
