/*
 * Defines letter-spacing offsets in sp, where negative values tighten text and positive values
 * loosen it. GravityLetterSpacing is implemented with normal, 0.sp, as the default, and the
 * display and headline spacings alias named steps.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velberen.gravity.compose.theme.api.fonts.GravityLetterSpacing

/**
 * Altitude implementation of the Gravity letter spacing.
 */
object GravityAltitudeLetterSpacing : GravityLetterSpacing {
    val tightest: TextUnit = (-0.5).sp
    val tight: TextUnit = (-0.25).sp
    val normal: TextUnit = 0.sp
    val loose: TextUnit = 0.25.sp

    private val md: TextUnit = 0.5.sp

    /**
     * These are fine steps of a few hundredths of an sp.
     */
    val looseSmall: TextUnit = 0.03.sp
    val looseExtra: TextUnit = 0.54.sp


    val tightSmall: TextUnit = (-0.05).sp
    val looseWide: TextUnit   = 0.46.sp
    /**
     * Several names hold equal values: tightSlight, tightMinor and tightFine are all -0.03.sp,
     * while tightSmall and tightMicro are both -0.05.sp.
     */
    val tightSlight: TextUnit = (-0.03).sp
    val tightMinor: TextUnit  = (-0.03).sp
    val tightMedium: TextUnit = (-0.15).sp
    val tightLight: TextUnit  = (-0.06).sp
    val tightDense: TextUnit  = (-0.16).sp
    val looseLight: TextUnit  = 0.06.sp
    val tightDenser: TextUnit = (-0.07).sp
    val looseMedium: TextUnit = 0.15.sp

    val tightMicro: TextUnit  = (-0.05).sp
    val tightNano: TextUnit   = (-0.02).sp
    val tightSemi: TextUnit   = (-0.12).sp
    val tightFine: TextUnit   = (-0.03).sp
    val looseNano: TextUnit   = 0.01.sp
    val tightNarrow: TextUnit = (-0.04).sp

    // Spacings the text styles read under these names.
    val displayLarge: TextUnit = tight
    /**
     * These alias the named steps instead of repeating numbers, so displayLarge follows tight at
     * -0.25.sp and headlineMedium follows tightSmall at -0.05.sp.
     */
    val displayMedium: TextUnit = tightMedium
    val displaySmall: TextUnit = tightSemi
    val headlineMedium: TextUnit = tightSmall

    /**
     * The getter reads normal on each access, so the default adds no spacing between characters.
     */
    override val letterSpacingDefault: TextUnit get() = normal
}
