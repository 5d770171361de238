/*
 * Renders a SuperScript component as a native SuperScriptTextView inside Compose, built from the
 * views and position that TextWithSuperScriptDecorator derives from the component.
 */
package com.velberen.credittracker.shared.ui.components

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.viewinterop.AndroidView
import com.velberen.credittracker.api.model.page.SuperScript
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.decorator.TextWithSuperScriptDecorator
import com.velberen.credittracker.shared.ui.view.SuperScriptTextView
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.util.computeOrGet

@Composable
fun SuperScriptTextComponent(modifier: Modifier = Modifier, data: ComponentData) {
  val context = LocalContext.current
  // The unchecked cast throws ClassCastException if the data carries any other component type.
  val component = data.component as SuperScript
  // The decorator is not wrapped in remember, so it is built again on every recomposition.
  val textWithSuperScriptDecorator = TextWithSuperScriptDecorator.create(context, component)
  // Nothing is shown unless the decorator resolved a superscript position
  if (textWithSuperScriptDecorator.position != null) {
    // Accessibility services get the decorator's semanticsText as this node's text, and the
    // autoScrollFocus flag from data is applied after it.
    val semanticsModifier = modifier.semantics {
      text = textWithSuperScriptDecorator.semanticsText
    }.autoScrollFocus(data.autoScrollFocus)
    // Compose runs the factory only when the view is first created; with no update block, the view
    // keeps what that first composition gave it.
    AndroidView(
      factory = { ctx ->
        SuperScriptTextView(
          context = ctx,
          baseView = computeOrGet(textWithSuperScriptDecorator.primaryText) { TextView(ctx) },
          scriptView = computeOrGet(textWithSuperScriptDecorator.secondaryView) { TextView(ctx) },
          position = textWithSuperScriptDecorator.position
        )
      },
      modifier = semanticsModifier
    )
  }
}
