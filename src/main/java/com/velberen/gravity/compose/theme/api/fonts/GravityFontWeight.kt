/*
 * Exposes one default Compose FontWeight for the theme's typography.
 */
package com.velberen.gravity.compose.theme.api.fonts

import androidx.compose.ui.text.font.FontWeight

interface GravityFontWeight {
            val fontWeightDefault: FontWeight
}
