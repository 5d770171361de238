/*
 * Renders one radio button in a group scope from constructor values; clicking it sends a TCPA
 * consent intention to the screen's view model.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.velberen.gravity.compose.radiobutton.scope.RadioButtonGroupContentScope

internal class ContactYouRadioGroupContent(
    private val screen: EditPhoneScreen,
    private val checked: Boolean,
    private val selected: Boolean?,
    private val enabled: Boolean
) {
    @Composable
    fun RadioButtonGroupContentScope.Content() {
        // A null selected is drawn as unselected, yet the label still gets the raw null and shows
        // nothing; the remembered lambdas are rebuilt only when enabled or screen changes.
        RadioButton(
            helperText = getHelperTextLambda(),
            modifier = Modifier.semantics(remember(enabled) { ContactYouRadioGroupSemanticsLambda(enabled) }),
            secondaryLabel = { with(ContactYouRadioGroupSecondaryLabel(selected)) { Label() } },
            selected = selected ?: false,
            state = EditPhoneScreen.rememberRadioButtonState(checked),
            onClick = remember(screen) { ContactYouRadioGroupOnClickLambda(screen) }
        )
    }
}
