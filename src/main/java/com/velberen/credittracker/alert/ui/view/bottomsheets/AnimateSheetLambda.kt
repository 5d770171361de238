package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a lambda that calls [hideAndThen] with the captured callback, scope and sheet state.
 *
 * @param block The callback passed on to [hideAndThen].
 * @param scope The CoroutineScope passed on to [hideAndThen].
 * @param state The SheetState passed on to [hideAndThen].
 */
internal val AnimateSheetLambda: (() -> Unit, CoroutineScope, SheetState) -> (() -> Unit) =
    { block, scope, state ->
        {
            // Each call of the outer lambda yields a new function, so one built for one sheet
            // state keeps driving that state even after callers build another.
            hideAndThen(scope, state, block)
        }
    }
