package com.velberen.gravity.compose.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme

object RadioButtonDefaults {

    @Composable
    fun getRadioButtonSize(): Dp = 20.dp

    @Composable
    fun getPadding(): Dp = GravityTheme.spacing.value()

    @Composable
    fun getStrokeWidth(): Dp = 2.dp

    @Composable
    fun getRadioButtonColorValue(
        state: RadioButtonState,
        enabled: Boolean,
        selected: Boolean
    ): Color = when (selected) {
        // Selection picks the color family first; state and enabled then choose within it.
        true -> getSelectedColorValue(state, enabled)
        else -> getUnselectedColorValue(state, enabled)
    }


    @Composable
    private fun getSelectedColorValue(state: RadioButtonState, enabled: Boolean): Color = when (state) {
        is RadioButtonState.Default -> when (enabled) {
            true -> GravityTheme.animation.colors().defaultEnabledSelected()
            else -> GravityTheme.animation.colors().defaultDisabledSelected()
        }
        is RadioButtonState.Critical -> when (enabled) {
            // Critical uses the same colors whether selected or not, so only enabled changes it.
            true -> GravityTheme.animation.colors().criticalEnabled()
            else -> GravityTheme.animation.colors().criticalDisabled()
        }
        else -> GravityTheme.animation.colors().disabled()
    }

    @Composable
    private fun getUnselectedColorValue(state: RadioButtonState, enabled: Boolean): Color = when (state) {
        is RadioButtonState.Default -> when (enabled) {
            true -> GravityTheme.animation.colors().defaultEnabledUnselected()
            else -> GravityTheme.animation.colors().defaultDisabledUnselected()
        }
        is RadioButtonState.Critical -> when (enabled) {
            true -> GravityTheme.animation.colors().criticalEnabled()
            else -> GravityTheme.animation.colors().criticalDisabled()
        }
        else -> GravityTheme.animation.colors().disabled()
    }

    /**
     * Only Default and Critical give a content color; any other state returns null. Enabled
     * Default takes the selected-disabled theme color and disabled Default the unselected-disabled
     * one, while Critical ignores enabled.
     */
    @Composable
    fun getContentColor(state: RadioButtonState, enabled: Boolean): Color? = when (state) {
        is RadioButtonState.Default -> when (enabled) {
            true -> GravityTheme.animation.colors().defaultDisabledSelected()
            else -> GravityTheme.animation.colors().defaultDisabledUnselected()
        }
        is RadioButtonState.Critical -> GravityTheme.animation.colors().criticalDisabled()
        else -> null
    }
}
