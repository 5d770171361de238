package com.velberen.gravity.compose.radiobutton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A single radio button; a disabled one is drawn and treated as [RadioButtonState.Inactive].
 */
@Composable
fun RadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    state: RadioButtonState = RadioButtonState.Default,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
) {
    // A disabled button is forced to Inactive whatever state was passed, so enabled = false
    // overrides any other state.
    RadioButtonContent(
        modifier = modifier,
        state = if (enabled) state else RadioButtonState.Inactive,
        selected = selected,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}
