package com.velberen.gravity.compose.card.scopes

import androidx.compose.runtime.Composable

/**
 * A DSL scope for collecting the action buttons of a card.
 *
 * This scope provides an `addButton` function to add the content of each button.
 */
class CardActionButtonScope {
    /**
     * Lambdas are kept in the order they were added, and duplicates are kept too. An empty scope
     * yields an empty list.
     */
    private val buttonList = mutableListOf<@Composable CardButtonScope.() -> Unit>()

    /**
     * Adds a button content to the list of buttons.
     *
     * @param content A composable lambda that defines the content of the button.
     */
    fun addButton(
        content: @Composable CardButtonScope.() -> Unit,
    ) {
        // This only stores the lambda. Nothing is composed until a caller invokes it with a
        // CardButtonScope receiver.
        buttonList.add(content)
    }

    /**
     * Returns the list of button contents.
     */
    val buttons: List<@Composable CardButtonScope.() -> Unit>
        get() = buttonList
}
