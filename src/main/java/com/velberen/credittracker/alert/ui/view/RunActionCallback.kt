/*
 * Wraps an action so that each invocation passes it to runAction.
 */
package com.velberen.credittracker.alert.ui.view

internal class RunActionCallback(
  private val action: () -> Unit
) : () -> Unit {
  override fun invoke() {
    runAction(action)
  }

}
