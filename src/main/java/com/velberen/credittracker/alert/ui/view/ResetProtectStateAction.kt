/*
 * A stateless function object; each invocation simply calls resetProtectState.
 */
package com.velberen.credittracker.alert.ui.view

internal class ResetProtectStateAction : () -> Unit {
  override fun invoke() {
    resetProtectState()
  }

}
