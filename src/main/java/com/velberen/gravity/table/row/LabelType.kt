package com.velberen.gravity.table.row

/**
 * The various types of RowLabel to display
 *
 */
enum class LabelType {
    LABEL,
    EMPHASIZED,
    SECONDARY,
    // text and icon color based on the status type
    STATUS,
    // secondary text style, text and icon color based on the status type
    SECONDARY_STATUS,
    /**
     * Uses the emphasized text style with the active text color.
     */
    EMPHASIZED_ACTIVE
}
