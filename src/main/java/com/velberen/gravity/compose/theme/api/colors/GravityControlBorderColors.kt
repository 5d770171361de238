package com.velberen.gravity.compose.theme.api.colors

import androidx.compose.ui.graphics.Color

/**
 * Border colors of a selection control (checkbox) by state, taken from one theme's border and
 * background roles.
 */
class GravityControlBorderColors(colors: GravityColors) {
    val checked: Color = Color(colors.borderColors.borderSelected)
    val unchecked: Color = Color(colors.borderColors.borderDefault)
    val inactive: Color = Color(colors.borderColors.borderDisabled)
    /**
     * Matches the content critical colour, since both read the error background role.
     */
    val critical: Color = Color(colors.background.backgroundError)
    val criticalDisabled: Color = critical.copy(alpha = DISABLED_ALPHA)
}
