/*
 * Implements GravityFontWeight by reading fontWeightDefault from GravityAltitudeFontWeight on each
 * access, so this theme's default weight is always whatever that object returns.
 */
package com.velberen.gravity.compose.primitives.beacon.fonts

import androidx.compose.ui.text.font.FontWeight
import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeFontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight

object GravityBeaconFontWeight: GravityFontWeight {
    private val altitudeFontWeight = GravityAltitudeFontWeight
    override val fontWeightDefault: FontWeight get() = altitudeFontWeight.fontWeightDefault
}
