/*
 * Adapts a two-argument function call into a call to recomposeBottomSheet. It holds four callbacks
 * and two flag integers captured at construction and passes them along with the Composer given as
 * the first argument.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda10`(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val fourthAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The first argument is cast to Composer, so any other value throws ClassCastException,
        // and the second argument is never read.
        return recomposeBottomSheet(firstAction, secondAction, thirdAction, fourthAction, changedFlags, defaultFlags, composer as Composer)
    }
}
