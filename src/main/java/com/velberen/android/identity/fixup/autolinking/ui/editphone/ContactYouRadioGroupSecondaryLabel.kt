/*
 * Supplies the secondary label for a radio option in the contact-you group. It looks up the
 * IdentifiedLabel string and renders it through the scope's SecondaryText only when isSelected is
 * true, so a null or false value renders nothing.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonSecondaryLabelScope

@Composable
fun RadioButtonSecondaryLabelScope.ContactYouRadioGroupSecondaryLabel(isSelected: Boolean?) {
    // show the secondary label only when the flag is explicitly true
    if (isSelected == true) {
        val accessibleIdentifiedText = AutolinkingGenericComposables.stringResource(R.string.IdentifiedLabel)
        SecondaryText(accessibleIdentifiedText)
    }
}
