/*
 * Adapts CancellationCompleteBottomSheet to a Composer-and-Int function, passing the stored title,
 * dismiss callback and both captured integers on each call.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationCompleteBottomSheetLambda10(
  private val `$title`: String,
  private val `$onDismiss`: () -> Unit,
  private val `$$changed`: Int,
  private val `$$default`: Int,
) : Function2<Composer?, Int?, Unit> {
  public override fun invoke(p0: Composer?, p1: Int?) {
    CancellationCompleteBottomSheet(`$title`, `$onDismiss`, `$$changed`, `$$default`, p0)
  }
}
