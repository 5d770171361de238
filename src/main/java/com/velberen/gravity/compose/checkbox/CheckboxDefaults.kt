/*
 * Maps a CheckboxState and its checked value to theme colours for the fill, border and content.
 * Each function checks the state first: Critical and Inactive are handled explicitly, and any
 * other state falls through to a checked/unchecked pair.
 */
package com.velberen.gravity.compose.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.velberen.gravity.compose.theme.GravityTheme

object CheckboxDefaults {

    @Composable
    internal fun checkboxColor(state: CheckboxState, value: Boolean): Color? {
        // Inactive and every state other than Default and Critical get null here. Critical ignores
        // the value.
        return if (state is CheckboxState.Default) {
            // An unchecked Default box uses the border.checked token, not a content token.
            val color = if (value) GravityTheme.colors.content.checked
            else GravityTheme.colors.border.checked

            color
        } else if (state is CheckboxState.Critical) {
            GravityTheme.colors.content.critical
        } else null
    }

    @Composable
    internal fun checkboxBorderColor(state: CheckboxState, value: Boolean): Color {
        // In Critical, false selects criticalDisabled. Inactive ignores the value. Default and any
        // other state fall to the checked/unchecked branch.
        return if (state is CheckboxState.Critical) {
            if (value) GravityTheme.colors.border.critical
            else GravityTheme.colors.border.criticalDisabled
        }
        else if (state is CheckboxState.Inactive) {
            GravityTheme.colors.border.inactive
        }
        else {
            if (value) GravityTheme.colors.border.checked
            else GravityTheme.colors.border.unchecked
        }
    }

    @Composable
    internal fun checkboxContentColor(state: CheckboxState, value: Boolean): Color {
        // This has the same branch shape as checkboxBorderColor but reads content tokens, so the
        // two functions stay paired per state.
        return if (state is CheckboxState.Critical) {
            if (value) {
                GravityTheme.colors.content.critical
            } else {
                GravityTheme.colors.content.criticalDisabled
            }
        } else if (state is CheckboxState.Inactive) {
            GravityTheme.colors.content.inactive
        }
        else {
            if (value) GravityTheme.colors.content.checked
            else GravityTheme.colors.content.unchecked
        }
    }
}
