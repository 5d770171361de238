package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Accessor for the UltraPremium base colors used by the miscellaneous colors.
 */
private val miscellaneousBase = GravityUltraPremiumBaseColors
/**
 * Always returns the same GravityUltraPremiumBaseColors object, held in a file-level val.
 * miscellaneousDefault is read from it.
 */
internal fun miscellaneousBaseColors(): GravityUltraPremiumBaseColors = miscellaneousBase
