/*
 * Makes CancellationConfirmationPreview.previewUnit0 callable as a Function0, reached via
 * callLambda300First and the file-private unitFromLambda.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

// Zero-argument wrapper that forwards to the preview lambdas.
class Lambda300Dispatch0 : Function0<Unit> {
  override fun invoke() = callLambda300First(arrayOf<Any>(this), -414125790, 414125790, System.identityHashCode(this))
}

fun callLambda300First(callArgs: Array<Any>, key: Int, negatedKey: Int, salt: Int): Unit = unitFromLambda(callArgs)

/**
 * This is private at file level, so the identically named helpers in sibling files stay separate
 * functions.
 */
private fun unitFromLambda(callArgs: Array<Any>): Unit {
  CancellationConfirmationPreview.previewUnit0()
}
