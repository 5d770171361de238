/*
 * Passes only true values on to the wrapped collector; false values are dropped and nothing is
 * emitted.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
