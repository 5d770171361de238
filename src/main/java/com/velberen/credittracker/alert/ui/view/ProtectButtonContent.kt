/*
 * Holds a title, click handler and two resource ids, and renders ProtectButton with them when
 * composed.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composable

internal class ProtectButtonContent(
  private val title: String,
  private val onClick: () -> Unit,
  private val labelRes: Int,
  private val iconRes: Int
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ProtectButton(title, onClick, labelRes, iconRes)
  }

}
