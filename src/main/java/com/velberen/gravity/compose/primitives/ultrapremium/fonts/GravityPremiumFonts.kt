/*
 * Builds one FontFamily from eight font resources, one for each pairing of four weights (Normal,
 * Medium, SemiBold, Bold) with two styles (Normal, Italic). Compose picks the entry that matches
 * the weight and style a TextStyle asks for, and resolves any other weight through its own font
 * matching among these eight.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.velberen.gravity.premium.serif.fonts.R

/**
 * The resource numbers don't follow weight order, so each resId-to-weight pairing has to be
 * checked against the font file it names.
 */
public val premiumFontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.fontResource5,
        weight = FontWeight.Normal,
        style = FontStyle.Normal
    ),
    Font(
        resId = R.font.fontResource2,
        weight = FontWeight.Normal,
        style = FontStyle.Italic
    ),
    Font(
        resId = R.font.fontResource3,
        weight = FontWeight.Medium,
        style = FontStyle.Normal
    ),
    Font(
        resId = R.font.fontResource1,
        weight = FontWeight.Medium,
        style = FontStyle.Italic
    ),
    Font(
        resId = R.font.fontResource6,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal
    ),
    Font(
        resId = R.font.fontResource7,
        weight = FontWeight.SemiBold,
        style = FontStyle.Italic
    ),
    Font(
        resId = R.font.fontResource,
        weight = FontWeight.Bold,
        style = FontStyle.Normal
    ),
    Font(
        resId = R.font.fontResource4,
        weight = FontWeight.Bold,
        style = FontStyle.Italic
    )
)
