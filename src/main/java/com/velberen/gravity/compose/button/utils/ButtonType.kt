package com.velberen.gravity.compose.button.utils

/**
 * "enum" for button types: [PRIMARY], [SECONDARY] and [TERTIARY].
 */
enum class ButtonType { PRIMARY, SECONDARY, TERTIARY }
