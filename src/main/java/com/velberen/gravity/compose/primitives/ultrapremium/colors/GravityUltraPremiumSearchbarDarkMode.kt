package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeSearchbarDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors

/**
 * Dark mode searchbar color definitions for Ultra Premium theme.
 */
public object GravityUltraPremiumSearchbarDarkMode : GravitySearchbarColors {
    
    // Altitude searchbar dark mode colors; held but not read here
    private val altitudeSearchbarDarkMode = GravityAltitudeSearchbarDarkMode

    /**
     * Calling searchbarBaseColors() here forces the shared base palette to load when this object
     * is first accessed, even though nothing reads it.
     */
    init {
        // Makes sure the base palette is initialized
        searchbarBaseColors()
    }
}
