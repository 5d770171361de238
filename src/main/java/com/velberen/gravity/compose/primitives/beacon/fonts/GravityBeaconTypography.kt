/*
 * Builds this theme's GravityTypography from the Beacon singletons for size, letter spacing,
 * weight and text styles, each reference stored once when the object is first used.
 */
package com.velberen.gravity.compose.primitives.beacon.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTypography
import com.velberen.gravity.compose.theme.api.fonts.GravityFontSize
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityLetterSpacing
import com.velberen.gravity.compose.theme.api.fonts.GravityLineHeight
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography

object GravityBeaconTypography : GravityTypography{

    private val altitudeTypography =  GravityAltitudeTypography

    /**
     * These hold the objects themselves, so reads go through their getters. lineHeight is private
     * and not an override, so GravityTypography callers cannot reach it.
     */
    override val fontSize: GravityFontSize = GravityBeaconFontSize
    override val letterSpacing: GravityLetterSpacing = GravityBeaconLetterSpacing
    private val lineHeight: GravityLineHeight = GravityBeaconLineHeight
    override val fontWeight: GravityFontWeight = GravityBeaconFontWeight
    override val textStyles: GravityTextStyles = GravityBeaconTextStyles
}
