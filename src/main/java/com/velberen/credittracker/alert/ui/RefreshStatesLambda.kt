package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.MutableState

// Captures both states and refreshes them when invoked
@Suppress("FunctionName")
internal fun RefreshStatesLambda(
    state: MutableState<String>,
    otherState: MutableState<Int>
): () -> Unit {
    // The returned lambda holds both state references, so each call refreshes the same two states.
    return {
        refreshStates(
            state,
            otherState
        )
    }
}
