/*
 * Lists how a card stands out: elevation, a border, or neither.
 */
package com.velberen.gravity.card

enum class CardDecoration {
    ELEVATION,
    BORDER,
    NONE
}
