package com.velberen.gravity.compose.radiobutton.scope.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.icons.R

/**
 * Default values for the error portion of the radio button group
 */
internal object RadioButtonGroupErrorDefaults {

    // region - Icons

    /**
     * Default icon for the error portion of the radio button group
     */
    @Composable
    fun getIcon(): ImageVector {
        // The icon comes from the shared icons module, not from this module's resources, hence the
        // fully imported R.
        return ImageVector.vectorResource(id = R.drawable.ic_alert)
    }

    /**
     * Default icon color for the error portion of the radio button group
     */
    @Composable
    fun getIconColor(): Color {
        // Shares the theme's primary content color with getDisabledColor, so changing the theme
        // token changes both.
        return GravityTheme.colors.content.primary
    }
    // endregion

    // region - Message

    /**
     * Default title message for the error portion of the radio button group
     */
    @Composable
    fun getMessage(): String {
        // The radio button module's R is fully qualified because the imported R refers to the
        // icons module.
        return stringResource(id = com.velberen.gravity.compose.radiobutton.R.string.radioButtonStringResource)
    }
    // endregion

    // region - Styling

    /**
     * Default color for the error portion of the radio button group.
     *
     * Defaults to the same value as [getIconColor]
     */
    @Composable
    fun getDisabledColor(): Color {
        // Same token as getIconColor; keep the two in step if one is changed.
        return GravityTheme.colors.content.primary
    }

    /**
     * Default text style for the error portion of the radio button group
     */
    @Composable
    fun getTextStyle(): TextStyle = GravityTheme.typography.textStyles.bodyMedium.copy(
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        )
    )
    // endregion
}
