/*
 * Wraps a Boolean collector and forwards true values to it; BooleanFlowWrapper creates one of
 * these for each collection.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    // Only true values are passed on downstream.
    override suspend fun emit(value: Boolean) {
        // A false value returns without emitting, so a source that emits only false values
        // delivers nothing downstream.
        if (value) {
            collector.emit(true)
        }

    }
}
