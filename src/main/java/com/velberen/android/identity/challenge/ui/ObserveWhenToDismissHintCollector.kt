package com.velberen.android.identity.challenge.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards Unit downstream for every false value and drops true ones
class ObserveWhenToDismissHintCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!(value as Boolean)) {
            collector.emit(Unit)
        }
    }
}
