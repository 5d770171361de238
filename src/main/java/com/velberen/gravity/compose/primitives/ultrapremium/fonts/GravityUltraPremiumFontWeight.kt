package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import androidx.compose.ui.text.font.FontWeight
import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeFontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight

/**
 * Every weight comes from GravityAltitudeFontWeight. fontWeightDefault reads through a getter to the same
 * value.
 */
public object GravityUltraPremiumFontWeight : GravityFontWeight by GravityAltitudeFontWeight {

    override val fontWeightDefault: FontWeight
        get() = GravityAltitudeFontWeight.fontWeightDefault
}
