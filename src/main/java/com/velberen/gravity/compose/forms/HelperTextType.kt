package com.velberen.gravity.compose.forms

/**
 * Type of a [HelperText]: it picks the text colour and the icon (none for a plain neutral text).
 */
enum class HelperTextType {
    /**
     * The plain type; each of the others adds its own colour and icon.
     */
    NEUTRAL,
    FAVORABLE,
    WARNING,
    INFORMATIONAL
}
