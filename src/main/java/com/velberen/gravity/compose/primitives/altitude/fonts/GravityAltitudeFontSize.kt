/*
 * Supplies a fixed type scale of TextUnit constants in sp, where several names map to the same
 * size. GravityFontSize is implemented by pointing fontSizeDefault at body.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velberen.gravity.compose.theme.api.fonts.GravityFontSize

/**
 * Altitude implementation of the Gravity font size.
 */
object GravityAltitudeFontSize : GravityFontSize {
    val extraSmall: TextUnit = 12.sp
    val bodySmall: TextUnit = 14.sp
    val body: TextUnit = 16.sp
    val bodyLarge: TextUnit = 20.sp
    val titleSmall: TextUnit = 24.sp
    val title: TextUnit = 32.sp
    val titleLarge: TextUnit = 40.sp
    val headline: TextUnit = 48.sp
    val display: TextUnit = 64.sp

    /**
     * This second scale overlaps the first: caption and extraSmall are both 12.sp, label and body
     * both 16.sp, and subtitle and bodyLarge both 20.sp.
     */
    val caption: TextUnit = 12.sp
    val smallLabel: TextUnit = 14.sp
    val label: TextUnit = 16.sp
    val smallSubtitle: TextUnit = 18.sp
    val subtitle: TextUnit = 20.sp

    private val smallLarge: TextUnit = 24.sp

    val subtitleLarge: TextUnit = 28.sp
    val subtitleXL: TextUnit = 32.sp

    private val headingLarge: TextUnit = 40.sp

    /**
     * These repeat headline (48.sp) and display (64.sp) as separate values, so editing one does
     * not change the other.
     */
    val headlineLarge: TextUnit = 48.sp
    val displayLarge: TextUnit = 64.sp

    // Sizes the text styles read under these names.
    val displayMedium: TextUnit = 52.sp
    /**
     * Together with displayMedium at 52.sp, this fills steps between the 40.sp, 48.sp and 64.sp
     * sizes.
     */
    val displaySmall: TextUnit = 44.sp
    val headlineMedium: TextUnit = 40.sp
    val largeTitle: TextUnit = 34.sp
    val mediumTitle: TextUnit = 28.sp
    val smallTitle: TextUnit = 22.sp
    val subhead: TextUnit = 18.sp
    val button: TextUnit = 16.sp
    val link: TextUnit = 16.sp
    val buttonSmall: TextUnit = 14.sp
    val labelSmall: TextUnit = 12.sp
    val hintSmall: TextUnit = 12.sp
    val overline: TextUnit = 12.sp
    val captionSmall: TextUnit = 10.sp

    /**
     * The getter returns body on every access, so fontSizeDefault is 16.sp.
     */
    override val fontSizeDefault: TextUnit get() = body
}
