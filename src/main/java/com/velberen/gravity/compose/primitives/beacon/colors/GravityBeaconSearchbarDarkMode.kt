/*
 * An internal dark-mode Beacon searchbar palette. Its container is read from backgroundLevel3, the
 * same source the light-mode object uses.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeSearchbarDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors

internal object GravityBeaconSearchbarDarkMode : GravitySearchbarColors {

    private val altitudeSearchbarDarkMode = GravityAltitudeSearchbarDarkMode
    val container: Long = searchbarBaseColors.backgroundLevel3
}
