package com.velberen.gravity.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.card.scopes.CardActionButtonScope
import com.velberen.gravity.compose.card.scopes.CardButtonScope

/**
 * Card action buttons declared through [content].
 *
 * With a horizontal [orientation] at most the first two buttons are laid out in a row;
 * with a vertical [orientation] every button is laid out in a column.
 *
 * @param content builds the buttons in a [CardActionButtonScope]
 * @param modifier the modifier to apply to this layout.
 * @param orientation whether the buttons go in a row or in a column
 * @param primary passed on to each button's [CardButtonScope]
 */
@Suppress("ModifierMissing")
@Composable
fun CardActions(
  content: CardActionButtonScope.() -> Unit,
  modifier: Modifier = Modifier,
  orientation: Orientation = Orientation.HORIZONTAL,
  primary: Boolean = true,
) {
  // Keeps the newest content lambda readable inside the remembered derivedStateOf without
  // restarting it.
  val state = rememberUpdatedState(content)
  // The scope is rebuilt only when the latest content lambda, read through state, changes; a new
  // lambda instance alone does not recreate the remember block.
  val scope by remember { derivedStateOf { CardActionButtonScope().also { state.value(it) } } }

  if (orientation == Orientation.HORIZONTAL) {
    Row(
      modifier = modifier
        .fillMaxWidth()
        .testTag("Card action row"),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Buttons past index 1 are skipped, so a row shows at most two; an empty list leaves the row
      // empty.
      scope.buttons.forEachIndexed { i, button ->
        if (i < 2) button(CardButtonScope(primary, Orientation.HORIZONTAL, false, i != 0))
      }
    }
  } else {
    Column(
      modifier = modifier
        .fillMaxWidth()
        .testTag("Card action column"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Every button gets the vertical scope with the third flag true; the last flag is false only
      // for the first button.
      scope.buttons.forEachIndexed { i, button ->
        button(CardButtonScope(primary, Orientation.VERTICAL, true, i != 0))
      }
    }
  }
}
