/*
 * Holds a click handler, text and level, and renders ProtectLink with them when invoked in
 * composition.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composable

internal class ProtectLinkContent(
  private val onClick: () -> Unit,
  private val text: String,
  private val level: Int
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ProtectLink(onClick, text, level)
  }

}
