package com.velberen.gravity.compose.accordion

/**
 * Types of dividers for the accordion.
 */
enum class DividerType {
    /**
     * With NONE, no divider is drawn between accordion items.
     */
    NONE,
    START_PARENT,
    START_TITLE
}
