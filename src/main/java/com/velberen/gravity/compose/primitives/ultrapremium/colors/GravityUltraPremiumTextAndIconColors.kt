package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Accessor for the UltraPremium base colors used by the text and icon colors.
 */
private val textAndIconBase = GravityUltraPremiumBaseColors
/**
 * Always returns the same GravityUltraPremiumBaseColors object, held in a file-level val, so the
 * text and icon colors share one palette.
 */
internal fun textAndIconBaseColors(): GravityUltraPremiumBaseColors = textAndIconBase
