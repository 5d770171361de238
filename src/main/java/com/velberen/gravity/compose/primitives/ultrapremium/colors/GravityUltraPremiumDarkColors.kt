package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDarkColors
import com.velberen.gravity.compose.theme.api.colors.GravityAvatarColors
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors
import com.velberen.gravity.compose.theme.api.colors.GravityBrandColors
import com.velberen.gravity.compose.theme.api.colors.GravityColors
import com.velberen.gravity.compose.theme.api.colors.GravityDotColors
import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors
import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors
import com.velberen.gravity.compose.theme.api.colors.GravityToggleColors

/**
 * Dark mode colors for Ultra Premium theme.
 * 
 * Provides the dark mode instances of the Ultra Premium sub-color sets;
 * brand colors come from the altitude dark colors.
 */
public object GravityUltraPremiumDarkColors : GravityColors {
    
    // Altitude dark colors, source of the brand colors
    private val altitudeDarkColors = GravityAltitudeDarkColors
    
    // Color system instances for dark mode; avatar, dot, searchbar and toggle are initialized but not exposed here
    private val avatarColorsInstance: GravityAvatarColors = GravityUltraPremiumAvatarColorsDarkMode
    /**
     * Each dark-mode sub-color object is assigned once, when this object is first accessed. The
     * getters below return these references unchanged.
     */
    private val backgroundColorsInstance: GravityBackgroundColors = GravityUltraPremiumBackgroundDarkMode
    private val borderColorsInstance: GravityBorderColors = GravityUltraPremiumBorderColorsDarkMode
    private val dotColorsInstance: GravityDotColors = GravityUltraPremiumDotColorsDarkMode
    private val miscellaneousColorsInstance: GravityMiscellaneousColors = GravityUltraPremiumMiscellaneousDarkColors
    private val searchbarColorsInstance: GravitySearchbarColors = GravityUltraPremiumSearchbarDarkMode
    private val textAndIconColorsInstance: GravityTextAndIconColors = GravityUltraPremiumTextAndIconDarkMode
    private val toggleColorsInstance: GravityToggleColors = GravityUltraPremiumToggleColorsDarkMode
    
    /**
     * Returns the same background instance on every read.
     */
    override val background: GravityBackgroundColors
        get() = backgroundColorsInstance
    
    /**
     * Returns GravityUltraPremiumBorderColorsDarkMode. Its values were fixed when it was first
     * accessed.
     */
    override val borderColors: GravityBorderColors
        get() = borderColorsInstance
    
    override val miscellaneous: GravityMiscellaneousColors
        get() = miscellaneousColorsInstance
    
    override val textAndIcon: GravityTextAndIconColors
        get() = textAndIconColorsInstance
    
    /**
     * Uses the altitude dark brand colors, not an Ultra Premium set, and reads them again on every
     * access.
     */
    override val brand: GravityBrandColors
        get() = altitudeDarkColors.brand
}
