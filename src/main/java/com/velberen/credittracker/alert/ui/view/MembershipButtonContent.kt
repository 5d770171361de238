/*
 * Holds a click callback; invoking it during composition with a CardButtonScope renders the
 * membership button, passing only that callback.
 */
package com.velberen.credittracker.alert.ui.view

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import com.velberen.gravity.compose.card.scopes.CardButtonScope

internal class MembershipButtonContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: CardButtonScope) {
        ViewConfiguration.getLongPressTimeout()
        renderMembershipButton(onClick)
    }
}
