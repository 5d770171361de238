package com.velberen.android.identity.mvi

import kotlinx.coroutines.flow.Flow

/**
 * Publicly defines a stream that can be used for side effects.
 *
 * @see StateFlowViewModel
 */
public interface StateFlowViewModelWithSideEffects<State, Intention, SideEffect> :
    StateFlowViewModel<State, Intention> {
    public val sideEffects: Flow<SideEffect>
}
