package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Accessor for the UltraPremium base colors used by the dot colors.
 */
private val dotBase = GravityUltraPremiumBaseColors
/**
 * Always returns the same GravityUltraPremiumBaseColors object, held in a file-level val. The dot
 * colors share this palette with the other accessors.
 */
internal fun dotBaseColors(): GravityUltraPremiumBaseColors = dotBase
