/*
 * Lists the card corner radius choices, from none up to extra large.
 */
package com.velberen.gravity.card

enum class CardCornerRadius {
    NONE, TINY, SMALL, MEDIUM, LARGE, EXTRA_LARGE
}
