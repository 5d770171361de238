package com.velberen.gravity.compose.theme.api.colors

import androidx.compose.ui.graphics.Color

/**
 * Icon colors of one theme, taken from that theme's text-and-icon roles.
 */
class GravityIconColors(colors: GravityColors) {
    /**
     * primary and default read the same role; onImage uses the inverse one.
     */
    val primary: Color = Color(colors.textAndIcon.textAndIconDefault)
    val secondary: Color = Color(colors.textAndIcon.textAndIconSecondary)
    val default: Color = Color(colors.textAndIcon.textAndIconDefault)
    val onImage: Color = Color(colors.textAndIcon.textAndIconInverse)
}
