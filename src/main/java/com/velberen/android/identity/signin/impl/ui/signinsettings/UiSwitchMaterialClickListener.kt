/*
 * The SwitchMaterial given at construction, not the clicked view, is what onSwitchMaterialClicked
 * receives on every click.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial

class UiSwitchMaterialClickListener(
    private val ui: SignInSettingsFragment.Ui,
    private val switchView: SwitchMaterial
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ui.onSwitchMaterialClicked(switchView)
    }
}
