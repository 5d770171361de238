package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityChartColors

object GravityAltitudeChartColorsDarkMode : GravityChartColors {

    /**
     * Runs once, on first access to this object; the returned palette is discarded.
     */
    init {
        // Loads the shared base palette when this object is first used
        baseColors()
    }
}
