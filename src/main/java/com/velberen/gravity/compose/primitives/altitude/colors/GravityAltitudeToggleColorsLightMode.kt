package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityToggleColors

internal object GravityAltitudeToggleColorsLightMode : GravityToggleColors {

    /**
     * Runs on first access of this object and keeps nothing; the light and dark modes are
     * identical in what they read.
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
