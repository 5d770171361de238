package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDotColorsLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityDotColors

/**
 * Dark mode dot color definitions for Ultra Premium theme.
 */
public object GravityUltraPremiumDotColorsDarkMode : GravityDotColors {
    
    // Altitude dot colors; held but not read here
    private val altitudeDotColors = GravityAltitudeDotColorsLightMode

    /**
     * Calling dotBaseColors() here forces the shared base palette to load when this object is
     * first accessed, even though nothing reads it.
     */
    init {
        // Makes sure the base palette is initialized
        dotBaseColors()
    }
}
