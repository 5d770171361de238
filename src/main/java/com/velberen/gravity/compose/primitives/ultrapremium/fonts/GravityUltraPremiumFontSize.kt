package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import androidx.compose.ui.unit.TextUnit
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeFontSize
import com.velberen.gravity.compose.theme.api.fonts.GravityFontSize

/**
 * Every font size comes from GravityAltitudeFontSize. The fontSizeDefault override returns the same
 * value.
 */
public object GravityUltraPremiumFontSize : GravityFontSize by GravityAltitudeFontSize {
    override val fontSizeDefault: TextUnit
        get() = GravityAltitudeFontSize.fontSizeDefault
}
