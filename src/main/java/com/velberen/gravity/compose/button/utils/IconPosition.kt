package com.velberen.gravity.compose.button.utils

/**
 * "enum" for button icon position.
 *
 * [LEADING] button icon default position.
 * [TRAILING] button icon on the trailing end of the button.
 */
enum class IconPosition { LEADING, TRAILING }
