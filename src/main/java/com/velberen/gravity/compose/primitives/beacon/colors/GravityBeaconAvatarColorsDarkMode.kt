/*
 * Declares the Beacon dark-mode avatar colors as a GravityAvatarColors singleton. It holds a
 * reference to the Altitude dark-mode avatar colors. On first use it reads the shared Beacon base
 * palette, so that palette is initialized while this object is built.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeAvatarColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityAvatarColors

/**
 * Avatar colors for Gravity, "Beacon" in dark mode
 */
object GravityBeaconAvatarColorsDarkMode: GravityAvatarColors {

    private val altitudeDarkMode = GravityAltitudeAvatarColorsDarkMode

    /**
     * Runs once, on first access to the object, and after altitudeDarkMode is assigned, since
     * Kotlin runs property initializers and init blocks in declaration order; each read discards
     * its value.
     */
    init {
        // Loads the shared Beacon base palette
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
        beaconBaseColors
    }
}
