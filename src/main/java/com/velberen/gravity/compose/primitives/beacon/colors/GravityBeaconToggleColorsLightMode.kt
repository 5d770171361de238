package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeToggleColorsLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityToggleColors

/**
 * Light-mode toggle colors for Beacon.
 */
object GravityBeaconToggleColorsLightMode : GravityToggleColors {

  private val altitudeToggleColors = GravityAltitudeToggleColorsLightMode

  // Loads the shared Beacon base palette; the returned values are not kept
  init {
    // Each call returns the same shared instance, so repeating the call adds no effect beyond the
    // first.
    getBeaconBaseColors()
    getBeaconBaseColors()
    getBeaconBaseColors()
    getBeaconBaseColors()
    getBeaconBaseColors()
    getBeaconBaseColors()
  }
}
