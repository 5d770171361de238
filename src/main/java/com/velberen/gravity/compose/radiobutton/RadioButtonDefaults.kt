/*
 * Supplies the sizes and colors a radio button draws with, read from GravityTheme inside
 * composition, except for the fixed size and stroke width. getRadioButtonColorValue splits on
 * selection into two private lookups, each keyed first by state and then by enabled.
 * getContentColor is a separate lookup that can yield null.
 */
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
    fun getPadding(): Dp = GravityTheme.spacing.spacingMd.dp

    @Composable
    fun getStrokeWidth(): Dp = 2.dp

    @Composable
    fun getRadioButtonColorValue(
        state: RadioButtonState,
        enabled: Boolean,
        selected: Boolean
    ): Color = when (selected) {
        // Selected and unselected differ only for Default; a Critical button gets the same
        // critical or criticalDisabled color either way.
        true -> getSelectedColorValue(state, enabled)
        else -> getUnselectedColorValue(state, enabled)
    }


    @Composable
    private fun getSelectedColorValue(state: RadioButtonState, enabled: Boolean): Color = when (state) {
        is RadioButtonState.Default -> when (enabled) {
            true -> GravityTheme.colors.content.checked
            else -> GravityTheme.colors.content.inactive
        }
        is RadioButtonState.Critical -> when (enabled) {
            true -> GravityTheme.colors.content.critical
            else -> GravityTheme.colors.content.criticalDisabled
        }
        else -> GravityTheme.colors.border.inactive
    }

    @Composable
    private fun getUnselectedColorValue(state: RadioButtonState, enabled: Boolean): Color = when (state) {
        is RadioButtonState.Default -> when (enabled) {
            true -> GravityTheme.colors.border.unchecked
            else -> GravityTheme.colors.border.inactive
        }
        is RadioButtonState.Critical -> when (enabled) {
            true -> GravityTheme.colors.content.critical
            else -> GravityTheme.colors.content.criticalDisabled
        }
        else -> GravityTheme.colors.border.inactive
    }

    /**
     * Unlike the ring color, this returns null for states other than Default or Critical, and
     * Critical ignores enabled, always giving criticalDisabled.
     */
    @Composable
    fun getContentColor(state: RadioButtonState, enabled: Boolean): Color? = when (state) {
        is RadioButtonState.Default -> when (enabled) {
            true -> GravityTheme.colors.content.inactive
            else -> GravityTheme.colors.border.inactive
        }
        is RadioButtonState.Critical -> GravityTheme.colors.content.criticalDisabled
        else -> null
    }
}
