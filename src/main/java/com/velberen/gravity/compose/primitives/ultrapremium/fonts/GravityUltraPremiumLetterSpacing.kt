/*
 * Letter spacing that takes every interface value from GravityAltitudeLetterSpacing and adds
 * fourteen em constants as plain members, which are reachable only through this object's own type,
 * not through GravityLetterSpacing.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeLetterSpacing
import com.velberen.gravity.compose.theme.api.fonts.GravityLetterSpacing

public object GravityUltraPremiumLetterSpacing : GravityLetterSpacing by GravityAltitudeLetterSpacing {

    /**
     * Em values scale with the font size of the text, so 0.10.em on 20.sp text gives 2.sp between
     * letters.
     */
    val spacing01 = 0.10.em
    val spacing007 = 0.07.em
    val spacing0 = 0.0.em
    val spacing009 = 0.09.em
    val spacing001 = 0.01.em
    val spacingMinus007 = (-0.07).em
    val spacing015 = 0.15.em
    val spacingMinus005 = (-0.05).em
    val spacing012 = 0.12.em
    val spacing010 = 0.10.em
    val spacingMinus012 = (-0.12).em
    val spacingMinus003 = (-0.03).em
    val spacing011 = 0.11.em
    val spacing011Alt = 0.11.em

    override val letterSpacingDefault: TextUnit
        get() = GravityAltitudeLetterSpacing.letterSpacingDefault
}
