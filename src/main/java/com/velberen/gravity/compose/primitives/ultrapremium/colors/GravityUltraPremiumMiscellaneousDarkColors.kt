package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeMiscellaneousDarkColors
import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors

/**
 * Dark mode miscellaneous color definitions for Ultra Premium theme.
 * 
 * The value is taken from the Ultra Premium base palette.
 */
public object GravityUltraPremiumMiscellaneousDarkColors : GravityMiscellaneousColors {
    
    // Altitude miscellaneous dark colors; held but not read here
    private val altitudeMiscellaneousDarkColors = GravityAltitudeMiscellaneousDarkColors
    
    /**
     * Read from the base palette once, when this object is first accessed, and fixed for the rest
     * of the process.
     */
    override val miscellaneousDefault: Long = miscellaneousBaseColors().baseMiscellaneousDefault
}
