package com.velberen.credittracker.shared.util.modelstore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

class StateModelStore<S>(
    initialState: S,
    scope: CoroutineScope
) {
    private val reducers = Channel<Reducer>()

    // Applies one reducer to the current state.
    private val processor: suspend (S, Reducer) -> S = { state, reducer -> reducer(state) }

    init {
        scope.launch {
            // Folds every queued reducer into the state; the emitted states are not used here.
            reducers.receiveAsFlow()
                .scan(initialState, processor)
                .collect(StateModelStoreCollector)
        }
    }

    private suspend fun process(reducer: Reducer) {
        reducers.send(reducer)
    }
}
