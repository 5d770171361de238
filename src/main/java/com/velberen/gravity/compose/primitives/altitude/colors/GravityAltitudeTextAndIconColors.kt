/*
 * Stores the base palette that the dark text-and-icon object reads each slot from.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val textAndIconBaseColors = GravityAltitudeBaseColors

public fun textAndIconBaseColors(): GravityAltitudeBaseColors = textAndIconBaseColors
