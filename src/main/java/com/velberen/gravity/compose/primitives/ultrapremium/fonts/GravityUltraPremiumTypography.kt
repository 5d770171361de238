/*
 * Assembles the typography by delegating GravityTypography to GravityAltitudeTypography and
 * swapping in the ultra-premium font size, letter spacing, font weight and text style sets. As
 * with any Kotlin delegation, code inside GravityAltitudeTypography that reads its own properties
 * still sees its own sets, not these overrides.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTypography
import com.velberen.gravity.compose.theme.api.fonts.GravityFontSize
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityLetterSpacing
import com.velberen.gravity.compose.theme.api.fonts.GravityLineHeight
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography

public object GravityUltraPremiumTypography : GravityTypography by GravityAltitudeTypography {
    override val fontSize: GravityFontSize = GravityUltraPremiumFontSize
    override val letterSpacing: GravityLetterSpacing = GravityUltraPremiumLetterSpacing
    /**
     * Declared without override, so GravityTypography has no such member and only direct
     * references to this object reach it.
     */
    val lineHeight: GravityLineHeight = GravityUltraPremiumLineHeight
    override val fontWeight: GravityFontWeight = GravityUltraPremiumFontWeight
    override val textStyles: GravityTextStyles = GravityUltraPremiumTextStyles
}
