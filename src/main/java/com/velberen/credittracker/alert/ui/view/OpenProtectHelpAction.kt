/*
 * A stateless function object; each invocation forwards to openProtectHelp.
 */
package com.velberen.credittracker.alert.ui.view

internal class OpenProtectHelpAction : () -> Unit {
  override fun invoke() {
    openProtectHelp()
  }

}
