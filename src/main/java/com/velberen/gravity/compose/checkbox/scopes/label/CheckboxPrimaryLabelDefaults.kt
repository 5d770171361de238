/*
 * Supplies the text style and color for a checkbox's primary label from GravityTheme. Both
 * functions are marked @Composable, so callers must already be inside composition.
 */
package com.velberen.gravity.compose.checkbox.scopes.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import com.velberen.gravity.compose.checkbox.CheckboxState
import com.velberen.gravity.compose.theme.GravityTheme

internal object CheckboxPrimaryLabelDefaults {

    @Composable
    fun labelTextStyle(): TextStyle {
        // Starts from the theme's labelLarge style and replaces only its line-height handling:
        // text is centered within its line height, and no top or bottom spacing is trimmed.
        return GravityTheme
            .typography
            .textStyles
            .labelLarge
            .copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
    }

    @Composable
    fun labelColor(
        checkboxState: CheckboxState
    ): Color {
        // Only Inactive gets the disabled color; every other CheckboxState falls through to the
        // default text color.
        return when (checkboxState) {
            is CheckboxState.Inactive -> {
                Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
            }

            else -> {
                Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
            }
        }
    }

}
