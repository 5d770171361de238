/*
 * Binds the primary button click handler with the $$dirty and $$default integers and passes them,
 * plus the Composer, to PrimaryButtonContent.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationCompleteBottomSheetLambda3(
  private val `$onPrimaryButtonClick`: () -> Unit,
  private val `$$dirty`: Int,
  private val `$$default`: Int,
) : Function2<Composer?, Int?, Unit> {
  public override fun invoke(p0: Composer?, p1: Int?) {
    PrimaryButtonContent(`$onPrimaryButtonClick`, `$$dirty`, `$$default`, p0)
  }
}
