/*
 * Keeps the $$dirty integer so that each invoke passes it and the Composer to SpacerBoxContent.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationCompleteBottomSheetLambda11(
  private val `$$dirty`: Int,
) : Function2<Composer?, Int?, Unit> {
  public override fun invoke(p0: Composer?, p1: Int?) {
    SpacerBoxContent(`$$dirty`, p0)
  }
}
