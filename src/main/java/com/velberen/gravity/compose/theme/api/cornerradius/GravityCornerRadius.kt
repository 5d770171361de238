package com.velberen.gravity.compose.theme.api.cornerradius

import androidx.compose.ui.unit.Dp

/**
 * Radii are Dp values; GravityShapes holds the ready-made RoundedCornerShape values built
 * for use.
 */
interface GravityCornerRadius {
        val cornerRadiusSmall: Dp
        val cornerRadiusMedium: Dp
        val cornerRadiusLarge: Dp
        val cornerRadiusFull: Dp
}
