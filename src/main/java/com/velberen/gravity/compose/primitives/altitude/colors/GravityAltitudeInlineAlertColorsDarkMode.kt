package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityInlineAlertColors

/**
 * Contains definitions of Gravity's dark mode Alert colors
 */
object GravityAltitudeInlineAlertColorsDarkMode : GravityInlineAlertColors {

    /**
     * This is a compile-time constant, so reading it leaves this object uninitialized.
     */
    const val modeIndex = 0

    // Reads the shared base colors while the object is initialized.
    init {
        // The result of each call is discarded, and every call returns the same shared instance.
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
    }
}
