package com.velberen.gravity.compose.card.scopes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.card.CardTitle
import com.velberen.gravity.compose.card.Orientation
import com.velberen.gravity.compose.card.CardActions

/** Column scope to hold a gravity card */
class CardColumnScope(
    private val columnScope: ColumnScope,
    private val enabled: Boolean,
) : ColumnScope by columnScope {

    // The title is enabled only when both the card and this call are enabled.
    @Composable
    fun cardTitle(
        modifier: Modifier = Modifier,
        title: (@Composable CardTitleTextScope.() -> Unit)? = null,
        subtitle: (@Composable CardTitleSubtitleTextScope.() -> Unit)? = null,
        action: (@Composable CardTitleActionScope.() -> Unit)? = null,
        isEnabled: Boolean = true,
    ) {
        // Arguments are passed by position, so their order must match the CardTitle parameter
        // order.
        CardTitle(
            modifier,
            title,
            subtitle,
            action,
            enabled && isEnabled,
        )
    }

    // The actions are enabled only when both the card and this call are enabled.
    @Composable
    fun cardActions(
        content: CardActionButtonScope.() -> Unit,
        modifier: Modifier = Modifier,
        orientation: Orientation = Orientation.HORIZONTAL,
        isEnabled: Boolean = true,
    ) {
        // The content lambda is not composable, so it can only register buttons. Composing them is
        // left to CardActions.
        CardActions(
            content = content,
            modifier = modifier,
            orientation = orientation,
            primary = enabled && isEnabled,
        )
    }
}
