/*
 * A stateless function object; each invocation calls dismissProtectDialog once.
 */
package com.velberen.credittracker.alert.ui.view

internal class DismissProtectDialogAction : () -> Unit {
  override fun invoke() {
    dismissProtectDialog()
  }

}
