/*
 * Calling invoke goes through callLambda1612Third and the file-private unitFromLambda to
 * Lambda1612432520.delegateUnit, and returns Unit back through each step.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

// Zero-argument wrapper that forwards to lambda 1612432520.
class Lambda1612Dispatch2 : Function0<Unit> {
  /**
   * The last argument from identityHashCode is tied to this wrapper instance and stays the same
   * for the object's lifetime.
   */
  override fun invoke() = callLambda1612Third(arrayOf<Any>(this), -1224655211, 1224655211, System.identityHashCode(this))
}

fun callLambda1612Third(callArgs: Array<Any>, key: Int, negatedKey: Int, salt: Int): Unit = unitFromLambda(callArgs)

private fun unitFromLambda(callArgs: Array<Any>): Unit {
  Lambda1612432520.delegateUnit()
}
