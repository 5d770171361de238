/*
 * Stores the base palette that both miscellaneous mode objects read from.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val miscellaneousBaseColors = GravityAltitudeBaseColors

public fun miscellaneousBaseColors(): GravityAltitudeBaseColors = miscellaneousBaseColors
