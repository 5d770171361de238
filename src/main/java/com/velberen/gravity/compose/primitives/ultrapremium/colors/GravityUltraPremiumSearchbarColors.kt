package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Accessor for the UltraPremium base colors used by the searchbar colors.
 */
private val searchbarBase = GravityUltraPremiumBaseColors
/**
 * Always returns the same GravityUltraPremiumBaseColors object, held in a file-level val. The
 * searchbar init block calls it.
 */
internal fun searchbarBaseColors(): GravityUltraPremiumBaseColors = searchbarBase
