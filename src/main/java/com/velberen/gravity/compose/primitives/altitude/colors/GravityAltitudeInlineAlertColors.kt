/*
 * Holds the shared base color object that both inline alert mode objects read.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val inlineAlertBaseColors = GravityAltitudeBaseColors

internal fun getInlineAlertBaseColors() = inlineAlertBaseColors
