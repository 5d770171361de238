/*
 * Holds $$dirty and forwards it, with the supplied Composer, to SheetBodyContent on each call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationCompleteBottomSheetLambda2(
  private val `$$dirty`: Int,
) : Function2<Composer?, Int?, Unit> {
  public override fun invoke(p0: Composer?, p1: Int?) {
    SheetBodyContent(`$$dirty`, p0)
  }
}
