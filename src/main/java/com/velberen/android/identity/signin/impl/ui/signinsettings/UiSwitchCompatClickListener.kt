/*
 * Captures a SwitchCompat when built; each click passes that stored switch, not the clicked view,
 * to onSwitchClicked.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View
import androidx.appcompat.widget.SwitchCompat

class UiSwitchCompatClickListener(
    private val ui: SignInSettingsFragment.Ui,
    private val switchView: SwitchCompat
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.onSwitchClicked(switchView)
    }
}
