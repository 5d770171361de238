package com.velberen.gravity.compose.primitives.beacon.colors

/**
 * Private copy of the base palette reference for dot colors, separate from the border file's
 * private value of the same name.
 */
private val baseColors = GravityBeaconBaseColors

// Shared beacon base palette used by the dot colors
internal fun dotBaseColors() = baseColors
