/*
 * Turns any click into a call to the Ui's onRefresh; the view is unused.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View

class UiSequenceClickListener(
    private val ui: SignInSettingsFragment.Ui
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.onRefresh()
    }
}
