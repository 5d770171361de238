/*
 * Top-level backgroundColors points at the same GravityBeaconBaseColors object as
 * beaconBaseColors.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val backgroundColors: GravityBeaconBaseColors = GravityBeaconBaseColors
