/*
 * Captures the title string and $$dirty, and on every invoke passes both to TitleContent along
 * with the Composer.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationCompleteBottomSheetLambda5(
  private val `$title`: String,
  private val `$$dirty`: Int,
) : Function2<Composer?, Int?, Unit> {
  public override fun invoke(p0: Composer?, p1: Int?) {
    TitleContent(`$title`, `$$dirty`, p0)
  }
}
