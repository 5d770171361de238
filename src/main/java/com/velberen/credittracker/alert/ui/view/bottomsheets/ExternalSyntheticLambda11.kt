/*
 * Wraps recomposeContent as a two-argument function. It stores only changedFlags and forwards it
 * with the first argument cast to Composer, ignoring the second argument.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda11`(
    private val changedFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        return recomposeContent(changedFlags, composer as Composer)
    }
}
