package com.velberen.gravity.compose.theme.api.fonts

/**
 * Font size is a Long with no unit in the type, so the caller picks sp or another unit.
 */
interface GravityFontSize {
            val fontSizeDefault: Long
}
