package com.velberen.gravity.compose.radiobutton.scope.label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.radiobutton.RadioButtonState
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Receiver for a radio option's secondary line, shown under the primary label.
 */
class RadioButtonSecondaryLabelScope(
    private val state: RadioButtonState
) {

    /**
     * Unlike the primary label, the caller's modifier is used as is, without fillMaxWidth.
     */
    @Composable
    fun SecondaryText(text: String, modifier: Modifier = Modifier) {
        // Inactive uses the disabled colour; every other state uses the secondary text colour.
        val color = if (state is RadioButtonState.Inactive) {
            Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
        } else {
            Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
        }
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = GravityTheme.typography.textStyles.bodyMedium
        )
    }
}
