package com.velberen.android.identity.mvi

import kotlinx.coroutines.flow.StateFlow

/**
 * Generic view model.
 */
public interface StateFlowViewModel<State, Intention> {
    /**
     * The current state.
     */
    public val states: StateFlow<State>

    /**
     * Takes an intention, and transforms it into state.
     */
    public fun dispatch(intention: Intention)
}
