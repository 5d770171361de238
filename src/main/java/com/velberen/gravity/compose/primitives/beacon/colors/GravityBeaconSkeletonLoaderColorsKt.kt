/*
 * Gives the skeleton loader objects a top-level name for GravityBeaconBaseColors.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val skeletonLoaderBaseColors = GravityBeaconBaseColors
