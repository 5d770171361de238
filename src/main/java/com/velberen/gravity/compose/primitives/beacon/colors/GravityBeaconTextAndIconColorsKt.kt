/*
 * A package-level name for GravityBeaconBaseColors under the text and icon group.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val textAndIconBaseColors = GravityBeaconBaseColors
