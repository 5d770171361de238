/*
 * Binds one ProtectViewModel so each call runs refreshProtect against that same model.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

internal class RefreshProtectAction(private val model: ProtectViewModel) : () -> Unit {
  override fun invoke() {
    refreshProtect(model)
  }

}
