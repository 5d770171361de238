package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityNavigationBottomColors

public object GravityAltitudeNavigationBottomDarkColors : GravityNavigationBottomColors {
    // Looks up the shared base palette; the results are not stored.
    init {
        // These calls only read the shared palette and have no stored effect; the object exposes
        // no colors of its own.
        navigationBottomBaseColors()
        navigationBottomBaseColors()
    }
}
