/*
 * Exposes DismissSheet as a no-argument callback; each invoke calls it once.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class CancellationCompleteBottomSheetLambda8 : Function0<Unit> {
  public override fun invoke() {
    DismissSheet()
  }
}
