/*
 * Beacon dark-mode dot colors, implementing GravityDotColors and holding the base palette from
 * dotBaseColors() and the altitude dark dot colors.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDotColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityDotColors

public object GravityBeaconDotColorsDarkMode: GravityDotColors {

    private val beaconBase = dotBaseColors()

    private val altitudeDotColors: GravityAltitudeDotColorsDarkMode = GravityAltitudeDotColorsDarkMode
}
