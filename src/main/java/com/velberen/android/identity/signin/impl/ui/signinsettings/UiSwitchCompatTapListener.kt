/*
 * Holds a SwitchCompat fixed at construction and, on any click, asks the Ui to run toggleSwitch on
 * that switch.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View
import androidx.appcompat.widget.SwitchCompat

class UiSwitchCompatTapListener(
    private val ui: SignInSettingsFragment.Ui,
    private val switchView: SwitchCompat
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.toggleSwitch(switchView)
    }
}
