package com.velberen.gravity.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.velberen.gravity.compose.card.scopes.CardTitleActionScope
import com.velberen.gravity.compose.card.scopes.CardTitleSubtitleTextScope
import com.velberen.gravity.compose.card.scopes.CardTitleTextScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * CardTitle is a few styled slots that can be used to quickly add a title to a card.
 *
 * @param modifier modifier applied to the title row.
 * @param titleContent a chance to put any content in the title slot, typically only
 * [androidx.compose.material3.Text].
 * @param subtitleContent a styled slot for a subtitle, typically a [androidx.compose.material3.Text]
 * that fits underneath the title.
 * @param actionContent a styled slot for rendering any content on the right
 * side of the title, a.k.a. the action slot.
 * @param maxLines flag handed to the scope of every slot. Defaults to true.
 */

@Composable
fun CardTitle(
  modifier: Modifier = Modifier,
  titleContent: (@Composable CardTitleTextScope.() -> Unit)? = null,
  subtitleContent: (@Composable CardTitleSubtitleTextScope.() -> Unit)? = null,
  actionContent: (@Composable CardTitleActionScope.() -> Unit)? = null,
  maxLines: Boolean = true,
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .semantics(true) {
        // Merging descendants with heading() makes accessibility services read the title, subtitle
        // and action as one heading node.
        heading()
      },
    horizontalArrangement = Arrangement.SpaceBetween,
  ) {
    // weight(1f) lets the text column take all width the action slot leaves, so the action stays
    // at the right edge.
    Column(modifier = Modifier
      .weight(1f)
      .padding(
        vertical = GravityTheme.spacing.spacingXl.dp,
      )) {
      // Each present slot gets a fresh scope carrying the same maxLines flag; a null slot is
      // skipped and draws nothing.
      titleContent?.invoke(CardTitleTextScope(maxLines))
      subtitleContent?.invoke(CardTitleSubtitleTextScope(maxLines))
    }
    // The action is drawn outside the padded column, so it gets no vertical spacing.
    actionContent?.invoke(CardTitleActionScope(maxLines))
  }
}
