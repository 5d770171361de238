/*
 * Calling invoke runs callLambda1612First and then the file-private unitFromDispatch, which ends
 * in Lambda1612432520.lambdaUnit0.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

// Zero-argument wrapper that forwards to lambda 1612432520.
class Lambda1612Dispatch0 : Function0<Unit> {
  override fun invoke() = callLambda1612First(arrayOf<Any>(this), 400688844, -400688844, System.identityHashCode(this))
}

fun callLambda1612First(callArgs: Array<Any>, key: Int, negatedKey: Int, salt: Int): Unit = unitFromDispatch(callArgs)

private fun unitFromDispatch(callArgs: Array<Any>): Unit {
  // Converting the millisecond Long with toInt keeps only its low 32 bits. The cast throws
  // ClassCastException if lambdaUnit0 returns anything but Unit.
  Lambda1612432520.lambdaUnit0(arrayOf<Any>(), -1413455555, 1413455555, System.currentTimeMillis().toInt()) as Unit
}
