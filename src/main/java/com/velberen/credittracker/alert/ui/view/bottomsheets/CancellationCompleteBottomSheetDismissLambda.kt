package com.velberen.credittracker.alert.ui.view.bottomsheets

/**
 * Runs the cancellation complete sheet's dismiss action.
 */
class CancellationCompleteBottomSheetDismissLambda : Function0<Unit> {
  /**
   * Holds no state of its own, so every instance behaves identically.
   */
  public override fun invoke() {
    CancellationCompleteBottomSheet.dismissAction()
  }
}
