/*
 * Builds the Material 3 ripple configuration for a standard button. The button type picks one of
 * three helpers, each mapping the ButtonColor to a GravityTheme color. A fixed alpha is applied to
 * every interaction state. The helpers read the theme, so the function must run inside
 * composition.
 */
package com.velberen.gravity.compose.button.utils.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
fun standardButtonRippleConfiguration(
    color: ButtonColor,
    type: ButtonType
): RippleConfiguration {

    // Any type other than SECONDARY or TERTIARY uses the default mapping.
    val rippleColor: Color = when (type) {
        ButtonType.SECONDARY -> rippleColorSecondary(color)
        ButtonType.TERTIARY -> rippleColorTertiary(color)
        else -> rippleColorDefault(color)
    }

    // Every state gets the same 0.12 alpha, so only the color varies between buttons.
    val rippleAlpha = RippleAlpha(
        pressedAlpha = 0.12f,
        draggedAlpha = 0.12f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.12f,
    )

    return RippleConfiguration(
        color = rippleColor,
        rippleAlpha = rippleAlpha
    )
}

@Composable
private fun rippleColorDefault(color: ButtonColor): Color {
    // DANGER is not listed, so it falls to the error background along with any other unlisted
    // color.
    return when (color) {
        ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
        ButtonColor.ON_IMAGE,
        ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)

        ButtonColor.INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        else -> Color(GravityTheme.colors.background.backgroundError)
    }
}

@Composable
private fun rippleColorSecondary(color: ButtonColor): Color {
    // Unlike the default mapping, NEUTRAL gets the inverse text color and INVERSE gets the error
    // background. Unlisted colors use the default text color.
    return when (color) {
        ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
        ButtonColor.ON_IMAGE,
        ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)

        ButtonColor.INVERSE -> Color(GravityTheme.colors.background.backgroundError)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    }
}

@Composable
private fun rippleColorTertiary(color: ButtonColor): Color {
    // Case for case, this is the same mapping as rippleColorSecondary.
    return when (color) {
        ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
        ButtonColor.ON_IMAGE,
        ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)

        ButtonColor.INVERSE -> Color(GravityTheme.colors.background.backgroundError)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    }
}
