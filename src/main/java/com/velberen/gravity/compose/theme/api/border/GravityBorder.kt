package com.velberen.gravity.compose.theme.api.border

import androidx.compose.ui.unit.Dp

/**
 * Border widths are Dp values.
 */
interface GravityBorder {
    val borderWidthThin: Dp
    val borderWidthThick: Dp
}
