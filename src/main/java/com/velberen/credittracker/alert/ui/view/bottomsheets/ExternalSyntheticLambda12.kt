/*
 * Holds one callback and a flags integer. When invoked, it forwards both to recomposeSingleAction
 * along with the first argument, cast to Composer, and returns that call's result.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda12`(
    private val action: () -> Unit,
    private val changedFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        return recomposeSingleAction(action, changedFlags, composer as Composer)
    }
}
