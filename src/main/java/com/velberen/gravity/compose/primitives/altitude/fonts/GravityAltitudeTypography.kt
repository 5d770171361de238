/*
 * Gathers the Altitude font size, letter spacing, font weight and text style objects behind the
 * GravityTypography interface. A caller that holds a GravityTypography reaches every typography
 * setting through this single object.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeFontWeight
import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeLineHeight
import com.velberen.gravity.compose.theme.api.fonts.GravityFontSize
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityLetterSpacing
import com.velberen.gravity.compose.theme.api.fonts.GravityLineHeight
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography

object GravityAltitudeTypography: GravityTypography {

    override val fontSize: GravityFontSize = GravityAltitudeFontSize

    override val letterSpacing: GravityLetterSpacing = GravityAltitudeLetterSpacing

    private val lineHeight: GravityLineHeight = GravityAltitudeLineHeight

    override val fontWeight: GravityFontWeight = GravityAltitudeFontWeight

    /**
     * Exposes the internal GravityAltitudeTextStyles only through the public GravityTextStyles
     * type, so outside callers never see its extra named fields.
     */
    override val textStyles: GravityTextStyles = GravityAltitudeTextStyles
}
