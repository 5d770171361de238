/*
 * Points avatarBaseColors at GravityAltitudeBaseColors, the palette avatar tokens use.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

public val avatarBaseColors: GravityAltitudeBaseColors = GravityAltitudeBaseColors
