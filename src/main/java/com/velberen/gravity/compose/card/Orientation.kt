package com.velberen.gravity.compose.card

/**
 * Enum class used to distinguish between orientations of a card which
 * are - VERTICAL and HORIZONTAL
 */
enum class Orientation {
  /**
   * Internal to this module, so it never appears in the public card API.
   */
  HORIZONTAL,
  VERTICAL,
}
