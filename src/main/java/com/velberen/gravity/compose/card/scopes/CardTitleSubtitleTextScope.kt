/*
 * Receiver for a card title's subtitle lambda; its enabled flag defaults to true.
 */
package com.velberen.gravity.compose.card.scopes

class CardTitleSubtitleTextScope(
    private val isEnabled: Boolean = true,
)
