package com.velberen.credittracker.alert.ui.view.bottomsheets

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a [Function0] that calls [hideSheet] with the captured callback, scope and sheet state.
 */
internal val HideSheetLambda: (() -> Unit, CoroutineScope, androidx.compose.material3.SheetState) -> Function0<Unit> =
    { block, scope, state ->
        {
            // Nothing runs at build time; hideSheet gets the scope and state captured here only
            // when the returned function is invoked.
            hideSheet(block, scope, state)
        }
    }
