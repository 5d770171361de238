package com.velberen.gravity.table.row

/**
 * Various types of leading graphics to be rendered
 */
enum class LeadingGraphicType {
    /**
     * Shows a person avatar, padded inside its container.
     */
    AVATAR,
    ICON,
    ENCIRCLED_ICON
}
