/*
 * Gives the toggle color objects one shared name for the altitude base palette.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

internal val altitudeToggleBaseColors: GravityAltitudeBaseColors = GravityAltitudeBaseColors
