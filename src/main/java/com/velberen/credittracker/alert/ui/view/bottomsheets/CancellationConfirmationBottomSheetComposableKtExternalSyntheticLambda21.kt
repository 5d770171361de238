/*
 * Captures an action, a changed value and default flags, then on invoke casts the first argument
 * to Composer and passes all four to recomposeWithActionAndDefaults, ignoring the second argument.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda21(
    private val action: () -> Any?,
    private val changed: Int,
    private val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        return CancellationConfirmationBottomSheetComposableKt.recomposeWithActionAndDefaults(
            action, changed, defaultFlags, composer as Composer
        )
    }
}
