package com.velberen.android.identity.challenge.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream state to its boolean flag.
class SelectContactPointHintViewModelMapFlow(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SelectContactPointHintViewModelMapCollector(collector))
    }
}
