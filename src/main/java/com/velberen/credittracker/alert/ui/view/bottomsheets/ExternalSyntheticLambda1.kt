/*
 * Holds two function objects that bind values for later calls. The first forwards its callback,
 * scope and sheet state to closeSheet$lambda$2. The second is called with a composer and forwards
 * its two actions, its two integer flags and that composer to recomposeActionButtons.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer

// Captures the callback, scope and sheet state for the sheet's lambda body.
public class `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1$$ExternalSyntheticLambda1`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    override fun invoke() {
        return `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1`.`closeSheet$lambda$2`(
            callback,
            scope,
            sheetState
        )
    }
}

/**
 * The two flag integers are fixed at construction and passed unchanged on every invocation.
 */
class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda1`(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    /**
     * The second argument is ignored, and a null or non-Composer first argument makes the cast
     * throw.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        return recomposeActionButtons(firstAction, secondAction, changedFlags, defaultFlags, composer as Composer)
    }
}
