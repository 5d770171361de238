package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors

public object GravityAltitudeSearchbarDarkMode : GravitySearchbarColors {
    // Looks up the shared base palette; the result is not stored.
    init {
        // The lookup result is discarded; this object declares no color values.
        searchbarBaseColors()
    }
}
