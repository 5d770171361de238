package com.velberen.gravity.compose.theme.api.border

/**
 * Border widths are raw Float values with no unit, so callers convert them to Dp or pixels
 * themselves.
 */
interface GravityBorder {
    val borderWidthThin: Float
    val borderWidthThick: Float
}
