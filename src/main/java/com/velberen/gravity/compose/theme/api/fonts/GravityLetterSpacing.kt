package com.velberen.gravity.compose.theme.api.fonts

import androidx.compose.ui.unit.TextUnit

/**
 * Letter spacing is a TextUnit.
 */
interface GravityLetterSpacing {
            val letterSpacingDefault: TextUnit
}
