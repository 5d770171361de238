/*
 * Exposes the shared altitude base palette through one public accessor.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val altitudeBaseColors = GravityAltitudeBaseColors
/**
 * Each call returns the same stored value.
 */
public fun baseColors() = altitudeBaseColors
