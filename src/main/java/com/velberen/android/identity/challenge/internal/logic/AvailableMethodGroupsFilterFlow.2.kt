package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableMethodGroupsFilterFlow(private val source: Flow<List<AvailableMethodGroup>>) :
    Flow<List<AvailableMethodGroup>> {

    override suspend fun collect(collector: FlowCollector<List<AvailableMethodGroup>>) {
        source.collect(AvailableMethodGroupsFilterCollector(collector))
    }
}
