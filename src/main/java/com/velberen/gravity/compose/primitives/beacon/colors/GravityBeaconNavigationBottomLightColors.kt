/*
 * Sets the light-mode bottom navigation container from textInstructional, a different base
 * property from the dark object's backgroundLevel3. container is not an interface override.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeNavigationBottomLightColors
import com.velberen.gravity.compose.theme.api.colors.GravityNavigationBottomColors

object GravityBeaconNavigationBottomLightColors : GravityNavigationBottomColors {

    private val altitudeNavigationBottomLightColors = GravityAltitudeNavigationBottomLightColors
    val container: Long = navigationBottomBaseColors.textInstructional
}
