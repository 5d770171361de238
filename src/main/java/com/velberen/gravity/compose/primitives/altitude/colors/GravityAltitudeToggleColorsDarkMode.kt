package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityToggleColors

internal object GravityAltitudeToggleColorsDarkMode : GravityToggleColors {

    /**
     * Runs on first access of this object; no toggle colors are overridden here, so everything
     * comes from the interface.
     */
    init {
        // Reads the shared base palette once per toggle token; the values themselves are not kept.
        altitudeToggleBaseColors
        altitudeToggleBaseColors
        altitudeToggleBaseColors
        altitudeToggleBaseColors
        altitudeToggleBaseColors
        altitudeToggleBaseColors
    }
}
