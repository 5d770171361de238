/*
 * Shows an accessibility-announced secondary text under the radio button only when the option is
 * explicitly unselected.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonSecondaryLabelScope

internal class ContactYouRadioGroupSecondaryLabel(private val selected: Boolean?) {
    @Composable
    fun RadioButtonSecondaryLabelScope.Label() {
        // Compared against false so that a null value, like true, renders no text.
        if (selected == false) {
            SecondaryText(AutolinkingGenericComposables.announceForAccessibility(R.string.MediaControllerCompatApi21Callback))
        }
    }
}
