/*
 * Wraps a flag and changed value as a two-argument function that casts its first argument to
 * Composer and forwards all three to recomposeWithFlag.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda2(
    private val flag: Boolean,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        return CancellationConfirmationBottomSheetComposableKt.recomposeWithFlag(flag, changed, composer as Composer)
    }
}
