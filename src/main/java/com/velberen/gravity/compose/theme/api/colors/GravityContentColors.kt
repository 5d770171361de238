package com.velberen.gravity.compose.theme.api.colors

import androidx.compose.ui.graphics.Color

/**
 * Content colors (text, marks and highlights inside a component) of one theme, taken from that
 * theme's text-and-icon and background roles, so they follow light, dark and each theme type.
 */
class GravityContentColors(colors: GravityColors) {
    /**
     * All values are read once at construction, so a theme change needs a new instance.
     */
    val primary: Color = Color(colors.textAndIcon.textAndIconDefault)
    val onSurface: Color = Color(colors.textAndIcon.textAndIconSecondary)
    val checked: Color = Color(colors.textAndIcon.textAndIconSelected)
    val unchecked: Color = Color(colors.textAndIcon.textAndIconDefault)
    val inactive: Color = Color(colors.textAndIcon.textAndIconDisabled)
    val critical: Color = Color(colors.background.backgroundError)
    /**
     * Derived from critical at DISABLED_ALPHA, e.g. an opaque error colour becomes 0.38 alpha.
     */
    val criticalDisabled: Color = critical.copy(alpha = DISABLED_ALPHA)
}

/** Alpha of a critical color whose control is not selected. */
internal const val DISABLED_ALPHA = 0.38f
