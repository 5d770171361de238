/*
 * Supplies the dark-mode brand color by returning base slot 24, read once when the object
 * initializes.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBrandColors

object GravityAltitudeBrandColorsDarkMode : GravityBrandColors {
    private val darkBrandColor = brandBaseColors().altitudeBaseColor24

    override val brandPrimary: Long
        get() = darkBrandColor
}
