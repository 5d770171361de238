/*
 * Adapts a no-argument callback into a function of CardActionButtonScope; each call passes both to
 * buildButtonContent.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.gravity.compose.card.scopes.CardActionButtonScope

internal class ButtonContentLambda(private val function: () -> Unit) : (CardActionButtonScope) -> Unit {
    override fun invoke(scope: CardActionButtonScope) {
        buildButtonContent(function, scope)
    }
}
