/*
 * Returns the shared GravityAltitudeBaseColors instance that both brand palettes read.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val brandBase = GravityAltitudeBaseColors

fun brandBaseColors(): GravityAltitudeBaseColors {
    return brandBase
}
