/*
 * Calling invoke runs callLambda240Second, then the file-private unitFromLambda, then
 * Lambda240790346.lambdaUnit5, returning Unit at each step.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

// Zero-argument wrapper that forwards to lambda 240790346.
class Lambda240Dispatch1 : Function0<Unit> {
  /**
   * Each call builds a fresh one-element array holding this wrapper before delegating, so there is
   * no state shared between calls.
   */
  override fun invoke() = callLambda240Second(arrayOf<Any>(this), 1817868648, -1817868648, System.identityHashCode(this))
}

fun callLambda240Second(callArgs: Array<Any>, key: Int, negatedKey: Int, salt: Int): Unit = unitFromLambda(callArgs)

private fun unitFromLambda(callArgs: Array<Any>): Unit {
  Lambda240790346.lambdaUnit5()
}
