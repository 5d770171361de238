/*
 * A predicate over SheetValue that returns whatever isSheetValueAllowed decides for that value.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetValue

class CancellationCompleteBottomSheetLambda9 : Function1<SheetValue, Boolean> {
  public override fun invoke(it: SheetValue): Boolean = isSheetValueAllowed(it)
}
