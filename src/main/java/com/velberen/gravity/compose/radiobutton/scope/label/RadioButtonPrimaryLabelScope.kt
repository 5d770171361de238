package com.velberen.gravity.compose.radiobutton.scope.label

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.radiobutton.RadioButtonState
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Receiver for a radio option's primary label; it carries the option's state for colouring.
 */
class RadioButtonPrimaryLabelScope(
    private val state: RadioButtonState
) {

    /**
     * Fills the width of the row's label column, so a long label wraps there; the style is always
     * labelLarge whatever the state.
     */
    @Composable
    fun label(text: String, modifier: Modifier = Modifier) {
        // Only the inactive state greys the label out, as the checkbox label does.
        val color = if (state is RadioButtonState.Inactive) {
            Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
        } else {
            Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        }
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = color,
            style = GravityTheme.typography.textStyles.labelLarge
        )
    }
}
