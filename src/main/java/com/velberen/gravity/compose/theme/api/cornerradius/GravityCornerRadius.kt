package com.velberen.gravity.compose.theme.api.cornerradius

/**
 * Radii are raw Float values; GravityShapes holds the ready-made RoundedCornerShape values built
 * for use.
 */
interface GravityCornerRadius {
        val cornerRadiusSmall: Float
        val cornerRadiusMedium: Float
        val cornerRadiusLarge: Float
        val cornerRadiusFull: Float
}
