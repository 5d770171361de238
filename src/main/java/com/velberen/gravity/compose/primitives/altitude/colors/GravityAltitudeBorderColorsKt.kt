/*
 * Returns the one shared GravityAltitudeBaseColors instance that both border palettes read.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val baseColors = GravityAltitudeBaseColors

fun borderBaseColors(): GravityAltitudeBaseColors {
    return baseColors
}
