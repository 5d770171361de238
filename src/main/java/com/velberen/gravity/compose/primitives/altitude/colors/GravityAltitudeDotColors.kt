/*
 * Holds the shared base color object that both Dot mode objects read.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val baseColors = GravityAltitudeBaseColors

internal fun getBaseColors() = baseColors
