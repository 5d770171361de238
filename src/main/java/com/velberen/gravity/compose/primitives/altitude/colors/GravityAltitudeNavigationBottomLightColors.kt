package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityNavigationBottomColors

public object GravityAltitudeNavigationBottomLightColors : GravityNavigationBottomColors {
    // Looks up the shared base palette; the results are not stored.
    init {
        // Repeated lookups discard their results, so removing them leaves every color value
        // unchanged.
        navigationBottomBaseColors()
        navigationBottomBaseColors()
    }
}
