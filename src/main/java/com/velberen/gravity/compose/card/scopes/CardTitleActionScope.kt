/*
 * Receiver for a card title's action lambda; the enabled flag is required.
 */
package com.velberen.gravity.compose.card.scopes

class CardTitleActionScope(
    private val isEnabled: Boolean,
)
