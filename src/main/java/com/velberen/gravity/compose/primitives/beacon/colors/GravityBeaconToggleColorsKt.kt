/*
 * getBeaconBaseColors hands back the GravityBeaconBaseColors object through a private top-level
 * reference.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

private val toggleBaseColors = GravityBeaconBaseColors

fun getBeaconBaseColors(): GravityBeaconBaseColors = toggleBaseColors
