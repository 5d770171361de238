/*
 * Holds no state; each invoke simply calls retry().
 */
package com.velberen.credittracker.alert.ui

class RetryLambda : Function0<Unit> {
  override fun invoke() {
    retry()
  }
}
