/*
 * Keeps one state value that changes only through reducers: applyReducer emits a reducer into a
 * shared flow, a collector started at construction folds it into the running state, and state and
 * states() read the published result.
 */
package com.velberen.credittracker.shared.util.modelstore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class StateModelStore<S : Any>(
    initialState: S,
    private val scope: CoroutineScope,
) : ModelStore<S>, CoroutineScope by scope {

    /**
     * Has no replay; the one-slot buffer lets one emit return before the folding collector takes
     * it.
     */
    private val reducers = MutableSharedFlow<Reducer<S>>(extraBufferCapacity = 1)
    private val stateFlow = MutableStateFlow(initialState)
    private val mutex = Mutex()

    init {
        // Folds each emitted reducer into the running state and publishes every result under the mutex.
        val states = reducers.distinctUntilChanged()
            .runningFold<Reducer<S>, S>(initialState) { state, reducer -> reducer.reduce(state) }
            .onEach { newState -> withMutex { stateFlow.update { newState } } }

        // Collection runs in the delegated scope, so folding stops once that scope is cancelled.
        states.launchIn(this)
    }

    override val state: S get() = stateFlow.value

    val flow: Flow<S>
        get() = stateFlow.asStateFlow()

    override fun states(): Flow<S> = flow

    override suspend fun applyReducer(reducer: Reducer<S>): StateFlow<S> {
        reducers.emit(reducer)
        // drop(1) skips the value current at call time, so stateIn suspends until the next
        // published state and then follows later ones.
        return flow.drop(1).stateIn(this)
    }

    private suspend fun <R> withMutex(block: suspend () -> R) = mutex.withLock { block() }
}
