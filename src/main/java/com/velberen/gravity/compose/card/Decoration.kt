package com.velberen.gravity.compose.card

/**
 * Enum for the decoration of a card: elevation, border, or none.
 */
enum class Decoration {
  /**
   * One decoration per card: ELEVATION, BORDER or NONE.
   */
  ELEVATION,
  BORDER,
  NONE,
}
