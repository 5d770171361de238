package com.velberen.gravity.compose.radiobutton.scope

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.radiobutton.LabeledRadioButton
import com.velberen.gravity.compose.radiobutton.RadioButtonAlignment
import com.velberen.gravity.compose.radiobutton.RadioButtonState
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonPrimaryLabelScope
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonSecondaryLabelScope

/**
 * Group-wide settings are fixed when the scope is built, so every option rendered through one
 * scope shares the same divider and alignment. Callers cannot change them per option; only the
 * group creates this scope.
 */
public class RadioButtonGroupContentScope internal constructor(
    private val showDivider: Boolean,
    private val alignment: RadioButtonAlignment
) {

    /**
     * Adds a labeled radio option to the RadioButtonGroup.
     *
     * @param primaryLabel Primary label displayed for the radio button (required).
     * @param secondaryLabel Optional secondary label displayed below the primary label.
     * @param enabled Whether the radio button is enabled or disabled.
     * @param state Radio button state.
     * @param onClick Callback executed when the radio option is selected.
     */
    @Composable
    public fun Content(
        primaryLabel: @Composable RadioButtonPrimaryLabelScope.() -> Unit,
        modifier: Modifier = Modifier,
        secondaryLabel: (@Composable RadioButtonSecondaryLabelScope.() -> Unit)? = null,
        enabled: Boolean = false,
        state: RadioButtonState = RadioButtonState.Default,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit = {}
    ) {
        // Per-option arguments are passed through unchanged, and the group-level showDivider and
        // alignment are added here. Note that enabled defaults to false, so an option is disabled
        // unless the caller sets it.
        LabeledRadioButton(
            modifier = modifier,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            enabled = enabled,
            state = state,
            interactionSource = interactionSource,
            onClick = onClick,
            showDivider = showDivider,
            alignment = alignment
        )
    }
}
