package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityDotColors

/**
 * Contains definitions of Gravity's dark mode Dot colors
 */
object GravityAltitudeDotColorsDarkMode : GravityDotColors {

    /**
     * This is a compile-time constant, so reading it does not run this object's init block.
     */
    const val modeIndex = 0

    // Reads the shared base colors while the object is initialized.
    init {
        // Every call returns the same shared base colors object, so the count of calls has no
        // effect beyond the first.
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
