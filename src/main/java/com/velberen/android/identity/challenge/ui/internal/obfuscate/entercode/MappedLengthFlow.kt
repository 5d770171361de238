package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow proxy which collects values from the enter code [upstream] and emits the length of the input. */
class MappedLengthFlow(private val upstream: Flow<String>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        collectorProxy(collector)
    }

    private suspend fun collectorProxy(collector: FlowCollector<Int>) {
        val lengthCollector = LengthMappingCollector<String>(collector)
        upstream.collect(lengthCollector)
    }

    class LengthMappingCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val lengthOfValue = (value as String).length
            collector.emit(lengthOfValue)
        }
    }
}
