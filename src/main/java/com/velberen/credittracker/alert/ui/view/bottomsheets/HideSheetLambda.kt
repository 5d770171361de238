package com.velberen.credittracker.alert.ui.view.bottomsheets

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a [Function0] that calls [hideAndThen] with the captured callback, scope and sheet state.
 */
internal val HideSheetLambda: (() -> Unit, CoroutineScope, androidx.compose.material3.SheetState) -> Function0<Unit> =
    { block, scope, state ->
        {
            // Nothing runs at build time; hideAndThen gets the scope and state captured here only
            // when the returned function is invoked.
            hideAndThen(scope, state, block)
        }
    }
