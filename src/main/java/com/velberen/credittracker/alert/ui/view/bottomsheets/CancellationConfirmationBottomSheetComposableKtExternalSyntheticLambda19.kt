/*
 * Wraps an action and changed value as a two-argument function that casts its first argument to
 * Composer and forwards all three to recomposeWithAction.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda19(
    private val action: () -> Any?,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        return CancellationConfirmationBottomSheetComposableKt.recomposeWithAction(action, changed, composer as Composer)
    }
}
