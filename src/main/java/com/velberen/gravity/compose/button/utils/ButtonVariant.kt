package com.velberen.gravity.compose.button.utils

/**
 * "enum" for button variant: [STANDARD] or [LARGE].
 */
enum class ButtonVariant { STANDARD, LARGE }
