/*
 * Receiver for each button lambda collected by CardActionButtonScope; its four private settings
 * default to enabled, horizontal, no fill, no spacer.
 */
package com.velberen.gravity.compose.card.scopes

import com.velberen.gravity.compose.card.Orientation

class CardButtonScope(
    private val isEnabled: Boolean = true,
    private val orientation: Orientation = Orientation.HORIZONTAL,
    private val fillMaxWidth: Boolean = false,
    private val isSpacerCandidate: Boolean = false,
)
