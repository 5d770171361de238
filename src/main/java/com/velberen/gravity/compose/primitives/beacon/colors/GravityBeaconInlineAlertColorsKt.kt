/*
 * Gives the inline alert objects in this package a top-level name for GravityBeaconBaseColors.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

val inlineAlertBaseColors = GravityBeaconBaseColors
