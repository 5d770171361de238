/*
 * Supplies the light-mode brand color from slot 24, the same slot the dark object uses, so
 * brandPrimary does not change with the theme.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBrandColors

object GravityAltitudeBrandColorsLightMode : GravityBrandColors {
    private val lightBrandColor = brandBaseColors().altitudeBaseColor24

    override val brandPrimary: Long
        get() = lightBrandColor
}
