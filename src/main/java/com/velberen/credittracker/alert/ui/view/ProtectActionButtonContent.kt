/*
 * Holds an action and two resource ids, and renders ProtectActionButton with them whenever
 * composed.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composable

internal class ProtectActionButtonContent(
  private val action: () -> Unit,
  private val iconRes: Int,
  private val labelRes: Int
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ProtectActionButton(action, iconRes, labelRes)
  }

}
