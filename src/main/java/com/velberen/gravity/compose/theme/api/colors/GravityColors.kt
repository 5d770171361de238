package com.velberen.gravity.compose.theme.api.colors

/**
 * Top-level entry point that gathers each color group, so a theme passes one object instead of
 * five.
 */
interface GravityColors {
        val brand: GravityBrandColors
        val miscellaneous: GravityMiscellaneousColors
        val background: GravityBackgroundColors
        val textAndIcon: GravityTextAndIconColors
        val borderColors: GravityBorderColors
}
