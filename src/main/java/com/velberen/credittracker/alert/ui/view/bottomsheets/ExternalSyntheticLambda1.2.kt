package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

/**
 * Holds two actions and both flag ints so the button content can be rebuilt from the same values.
 */
class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda1`(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // A non-Composer first argument throws ClassCastException. The second argument is never
        // read.
        return recomposeActionButtons(firstAction, secondAction, changedFlags, defaultFlags, composer as Composer)
    }
}
