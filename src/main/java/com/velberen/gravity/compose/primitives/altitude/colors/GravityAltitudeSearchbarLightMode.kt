package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors

public object GravityAltitudeSearchbarLightMode : GravitySearchbarColors {
    // Looks up the shared base palette; the result is not stored.
    init {
        // The result is discarded; the light searchbar set declares no colors either.
        searchbarBaseColors()
    }
}
