package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityInlineAlertColors

/**
 * Contains definitions of Gravity's light mode Alert colors
 */
object GravityAltitudeInlineAlertColorsLightMode : GravityInlineAlertColors {

    /**
     * This is a compile-time constant, so reading it does not run the init block.
     */
    const val modeIndex = 0

    // Reads the shared base colors while the object is initialized.
    init {
        // The results are discarded, and repeated calls return the same shared instance.
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
        getInlineAlertBaseColors()
    }

}
