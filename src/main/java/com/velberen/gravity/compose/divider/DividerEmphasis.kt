/*
 * Three emphasis levels; dividerColor picks tones from them, HorizontalDivider describes HIGH.
 */
package com.velberen.gravity.compose.divider

public enum class DividerEmphasis {
    LOW,
    MEDIUM,
    HIGH
}
