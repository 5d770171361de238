package com.velberen.gravity.compose.theme.api.fonts

import androidx.compose.ui.unit.TextUnit

/**
 * Font size is a TextUnit, in sp.
 */
interface GravityFontSize {
            val fontSizeDefault: TextUnit
}
