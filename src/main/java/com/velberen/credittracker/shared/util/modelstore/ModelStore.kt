package com.velberen.credittracker.shared.util.modelstore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Store holding a model state.
 *
 * Updates can be applied using Reducers or lambdas that constructs a new model state from the
 * current state.
 */
interface ModelStore<S : Any> {
    /** The current state of the Model */
    val state: S

    /** Apply a [Reducer] to update the store and returns the new state */
    suspend fun applyReducer(reducer: Reducer<S>): StateFlow<S>

    /** Apply an updater lambda to update the store and returns the new state */
    suspend fun applyUpdate(update: S.() -> S): StateFlow<S> = applyReducer(reducer(update))

    /**
     * Returns a Flow of current state.
     */
    fun states(): Flow<S>
}
