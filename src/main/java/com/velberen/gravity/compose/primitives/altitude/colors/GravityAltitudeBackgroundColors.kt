/*
 * Points backgroundBaseColors at GravityAltitudeBaseColors, the palette that background roles
 * read.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

public val backgroundBaseColors: GravityAltitudeBaseColors = GravityAltitudeBaseColors
