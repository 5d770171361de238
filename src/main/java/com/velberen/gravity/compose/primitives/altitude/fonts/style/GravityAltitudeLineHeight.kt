/*
 * Defines a fixed scale of sp line heights as @JvmStatic constants, then maps each text role onto
 * one of them, so several roles share a value; caption, overline, hintSmall and labelSmall all
 * read lineHeight16. The Alt entries repeat the plain values, so lineHeight20Alt equals
 * lineHeight20 at 20.sp.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts.style

import androidx.compose.ui.unit.sp
import com.velberen.gravity.compose.theme.api.fonts.GravityLineHeight

object GravityAltitudeLineHeight : GravityLineHeight {
    @JvmStatic
    val lineHeight18 = 18.sp
    @JvmStatic
    val lineHeight20 = 20.sp
    @JvmStatic
    val lineHeight24 = 24.sp
    @JvmStatic
    val lineHeight28 = 28.sp
    @JvmStatic
    val lineHeight32 = 32.sp
    @JvmStatic
    val lineHeight40 = 40.sp
    @JvmStatic
    val lineHeight48 = 48.sp
    @JvmStatic
    val lineHeight56 = 56.sp
    @JvmStatic
    val lineHeight72 = 72.sp

    /**
     * Declared after lineHeight72 but read by the role aliases below; object properties initialize
     * in declaration order, so aliases must stay below the constants they read.
     */
    @JvmStatic
    val lineHeight16 = 16.sp

    init {
        // Value is computed but not stored
        18.sp
    }

    @JvmStatic
    val lineHeight20Alt = 20.sp
    @JvmStatic
    val lineHeight24Alt = 24.sp
    @JvmStatic
    val lineHeight28Alt = 28.sp
    @JvmStatic
    val lineHeight32Alt = 32.sp
    @JvmStatic
    val lineHeight36 = 36.sp

    init {
        // Values are computed but not stored
        40.sp
        48.sp
    }

    @JvmStatic
    val lineHeight56Alt = 56.sp
    @JvmStatic
    val lineHeight72Alt = 72.sp

    // Line heights the text styles read under these names.
    val caption = lineHeight16
    val overline = lineHeight16
    val hintSmall = lineHeight16
    val labelSmall = lineHeight16
    val bodySmall = lineHeight20
    val buttonSmall = lineHeight20
    val code = lineHeight20
    val body = lineHeight24
    val button = lineHeight24
    val label = lineHeight24
    val link = lineHeight24
    val subhead = lineHeight24
    val bodyLarge = lineHeight28
    val smallTitle = lineHeight28
    /**
     * mediumTitle is the only role on lineHeight36, between smallTitle at 28.sp and largeTitle at
     * 40.sp.
     */
    val mediumTitle = lineHeight36
    val largeTitle = lineHeight40
    val titleLarge = lineHeight48
    val displaySmall = lineHeight56
    val headline = lineHeight56
    val headlineLarge = lineHeight56
    val displayMedium = lineHeight72
    val displayLarge = lineHeight72
}
