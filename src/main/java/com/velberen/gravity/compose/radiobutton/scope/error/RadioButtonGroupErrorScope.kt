/*
 * Renders the error row shown under a radio button group. Error passes the caller's text into
 * ErrorLayout, which puts the default icon from ErrorIcon on the left and the text beside it. The
 * icon, message, tint and text style all come from RadioButtonGroupErrorDefaults, and the spacing
 * comes from GravityTheme.
 */
package com.velberen.gravity.compose.radiobutton.scope.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Holds no state. It only gives callers a scope in which the Error composable is reachable.
 */
class RadioButtonGroupErrorScope {

  @Composable
  fun Error(text: String, modifier: Modifier = Modifier) {
    // Icon and text are merged into a single semantics node
    ErrorLayout(
      modifier = modifier.semantics(true) {},
      text = { ErrorText(text = text) },
    )
  }

  @Composable
  private fun ErrorIcon(modifier: Modifier = Modifier) {
    val icon = RadioButtonGroupErrorDefaults.getIcon()
    val message = RadioButtonGroupErrorDefaults.getMessage()
    val tint = RadioButtonGroupErrorDefaults.getIconColor()
    // The default message is also the icon's content description, so it is read together with the
    // caller's text inside the merged node.
    Icon(
      imageVector = icon,
      contentDescription = message,
      modifier = modifier.testTag("grv_compose_radio_button_group_error_label_icon"),
      tint = tint,
    )
  }

  @Composable
  private fun ErrorText(text: String) {
    val textStyle = RadioButtonGroupErrorDefaults.getTextStyle()

    Text(
      text = text,
      color = RadioButtonGroupErrorDefaults.getDisabledColor(),
      style = textStyle,
    )
  }

  /**
   * Error supplies only text, so it relies on the icon parameter's default of ErrorIcon.
   */
  @Composable
  private fun ErrorLayout(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = { ErrorIcon() },
    text: @Composable () -> Unit = {},
  ) =
    Row(
      modifier
        .fillMaxWidth()
        .padding(
          horizontal = GravityTheme.spacing.spacingXl.dp,
          vertical = GravityTheme.spacing.spacingMd.dp,
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon box adds spacingMd end padding to separate it from the text. The text box adds
      // spacingXl on top of the row's own horizontal padding.
      Box(
        modifier = Modifier
          .padding(end = GravityTheme.spacing.spacingMd.dp)
          .align(Alignment.CenterVertically),
        contentAlignment = Alignment.Center
      ) {
        icon()
      }
      Box(
        modifier = Modifier.padding(end = GravityTheme.spacing.spacingXl.dp),
        contentAlignment = Alignment.Center
      ) {
        text()
      }
    }
}
