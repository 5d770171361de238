/*
 * Sets the dark-mode Beacon bottom navigation container from backgroundLevel3 at initialization.
 * container is an extra property, not a GravityNavigationBottomColors override.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeNavigationBottomDarkColors
import com.velberen.gravity.compose.theme.api.colors.GravityNavigationBottomColors

object GravityBeaconNavigationBottomDarkColors : GravityNavigationBottomColors {

    private val altitudeNavigationBottomDarkColors = GravityAltitudeNavigationBottomDarkColors
    val container: Long = navigationBottomBaseColors.backgroundLevel3
}
