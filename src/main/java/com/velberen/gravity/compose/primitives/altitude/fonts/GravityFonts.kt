/*
 * Builds one font family from eight bundled font resources, covering weights Normal, Medium,
 * SemiBold and Bold, each in upright and italic.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.velberen.gravity.optimist.font.resources.R

/**
 * Each weight and style pair appears exactly once. When text asks for a weight not listed here,
 * such as Light, Compose's font matching picks the closest listed face instead of failing.
 */
val GravityFontFamily: FontFamily = FontFamily(
    Font(R.font.fontResource2, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.fontResource5, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.fontResource3, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.fontResource1, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.fontResource7, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.fontResource6, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.fontResource4, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.fontResource, FontWeight.Bold, FontStyle.Italic),
)
