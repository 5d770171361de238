/*
 * Inset choices; insetPadding gives start spacing, and BOTH also adds end spacing.
 */
package com.velberen.gravity.compose.divider

public enum class DividerInset {
    NONE,
    LEADING_SMALL,
    LEADING_MEDIUM,
    LEADING_LARGE,
    BOTH
}
