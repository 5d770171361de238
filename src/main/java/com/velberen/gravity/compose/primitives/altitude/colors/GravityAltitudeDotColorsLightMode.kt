package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityDotColors

/**
 * Contains definitions of Gravity's light mode Dot colors
 */
object GravityAltitudeDotColorsLightMode : GravityDotColors {

    /**
     * This is a compile-time constant, so reading it does not trigger this object's
     * initialization.
     */
    const val modeIndex = 0

    // Reads the shared base colors while the object is initialized.
    init {
        // Only the first read matters, because each call returns the same shared instance.
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
        getBaseColors()
    }
}
