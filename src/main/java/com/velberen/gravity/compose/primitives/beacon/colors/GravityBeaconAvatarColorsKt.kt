/*
 * Top-level alias for the GravityBeaconBaseColors object, read by both Beacon avatar color init
 * blocks.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val beaconBaseColors: GravityBeaconBaseColors = GravityBeaconBaseColors
