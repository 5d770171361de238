/*
 * Calling invoke runs callLambda300Third and unitFromLambda, ending in
 * CancellationConfirmationPreview.previewUnit2, which is called with an empty array.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

// Zero-argument wrapper that forwards to the preview lambdas.
class Lambda300Dispatch2 : Function0<Unit> {
  override fun invoke() = callLambda300Third(arrayOf<Any>(this), 881571713, -881571713, System.identityHashCode(this))
}

fun callLambda300Third(callArgs: Array<Any>, key: Int, negatedKey: Int, salt: Int): Unit = unitFromLambda(callArgs)

private fun unitFromLambda(callArgs: Array<Any>): Unit {
  // The current time in milliseconds is narrowed to Int, so it can be negative. The cast throws
  // ClassCastException if previewUnit2 returns something other than Unit.
  CancellationConfirmationPreview.previewUnit2(arrayOf<Any>(), 2087404214, -2087404214, System.currentTimeMillis().toInt()) as Unit
}
