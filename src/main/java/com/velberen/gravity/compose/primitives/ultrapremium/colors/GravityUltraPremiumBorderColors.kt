package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Accessor for the UltraPremium base colors used by the border colors.
 */
private val borderBase = GravityUltraPremiumBaseColors
/**
 * Always returns the same GravityUltraPremiumBaseColors object, held in a file-level val, so every
 * border value reads one shared palette.
 */
internal fun borderBaseColors(): GravityUltraPremiumBaseColors = borderBase
