/*
 * Holds an action and flags so a later call with a Composer renders the action button.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ActionButtonContent(
    private val action: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        showActionButton(action = action, flags = flags, composer = composer)
    }
}
