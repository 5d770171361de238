/*
 * Gives the miscellaneous objects a top-level name for GravityBeaconBaseColors.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val miscellaneousBaseColors = GravityBeaconBaseColors
