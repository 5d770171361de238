/*
 * An internal light-mode Beacon searchbar palette. Its container is read from backgroundLevel3 at
 * initialization, the same source as the dark-mode object.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeSearchbarLightMode
import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors

internal object GravityBeaconSearchbarLightMode : GravitySearchbarColors {

    private val altitudeSearchbarLightMode = GravityAltitudeSearchbarLightMode
    val container: Long = searchbarBaseColors.backgroundLevel3
}
