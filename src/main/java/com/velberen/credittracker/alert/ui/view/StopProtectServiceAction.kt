/*
 * A stateless function object; each invocation calls stopProtectService once.
 */
package com.velberen.credittracker.alert.ui.view

internal class StopProtectServiceAction : () -> Unit {
  override fun invoke() {
    stopProtectService()
  }

}
