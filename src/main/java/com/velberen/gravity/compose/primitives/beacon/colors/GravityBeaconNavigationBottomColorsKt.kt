/*
 * Gives the bottom navigation objects a top-level name for GravityBeaconBaseColors.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val navigationBottomBaseColors = GravityBeaconBaseColors
