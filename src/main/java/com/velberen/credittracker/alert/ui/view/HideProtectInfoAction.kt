/*
 * A stateless function object; each invocation calls hideProtectInfo once.
 */
package com.velberen.credittracker.alert.ui.view

internal class HideProtectInfoAction : () -> Unit {
  override fun invoke() {
    hideProtectInfo()
  }

}
