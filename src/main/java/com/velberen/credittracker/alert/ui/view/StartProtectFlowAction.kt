/*
 * Binds a ProtectViewModel and an Android Context so each invocation calls startProtectFlow with
 * that pair.
 */
package com.velberen.credittracker.alert.ui.view

import android.content.Context
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

internal class StartProtectFlowAction(
  private val viewModel: ProtectViewModel,
  private val context: Context
) : () -> Unit {
  override fun invoke() {
    startProtectFlow(viewModel, context)
  }

}
