/*
 * Holds the Compose FontWeight values for this type set; role names such as bold and titleMedium
 * alias the @JvmStatic base weights, and fontWeightDefault resolves through regular to Normal.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts.style

import androidx.compose.ui.text.font.FontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight

object GravityAltitudeFontWeight : GravityFontWeight {
    @JvmStatic
    val lightWeight = FontWeight.Light
    @JvmStatic
    val mediumWeight = FontWeight.Medium
    @JvmStatic
    val boldWeight = FontWeight.Bold
    val regular = FontWeight.Normal
    val bold = boldWeight
    val displayLarge = FontWeight.Normal
    val displayMedium = FontWeight.Normal
    val headlineLarge = FontWeight.Normal
    /**
     * Aliases mediumWeight, so titleMedium is FontWeight.Medium (weight 500).
     */
    val titleMedium = mediumWeight
    override val fontWeightDefault = regular
    val semiBoldWeight = FontWeight.SemiBold
}
