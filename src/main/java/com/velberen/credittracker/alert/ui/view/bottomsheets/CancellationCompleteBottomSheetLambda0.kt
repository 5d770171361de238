/*
 * Wraps defaultSheetAction as a no-argument callback that returns Unit.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationCompleteBottomSheetLambda0 : Function0<Unit> {
  public override fun invoke() {
    defaultSheetAction()
  }
}
