/*
 * Stores the base palette looked up by both searchbar mode objects.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

private val searchbarBaseColors = GravityAltitudeBaseColors

public fun searchbarBaseColors(): GravityAltitudeBaseColors = searchbarBaseColors
