package com.velberen.gravity.compose.theme.api.fonts

/**
 * Letter spacing is a Long with no unit attached; the caller decides how to scale it.
 */
interface GravityLetterSpacing {
            val letterSpacingDefault:  Long
}
