/*
 * Keeps $$dirty so that each invoke passes it and the given Composer to SheetHeaderContent.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationCompleteBottomSheetLambda4(
  private val `$$dirty`: Int,
) : Function2<Composer?, Int?, Unit> {
  public override fun invoke(p0: Composer?, p1: Int?) {
    SheetHeaderContent(`$$dirty`, p0)
  }
}
