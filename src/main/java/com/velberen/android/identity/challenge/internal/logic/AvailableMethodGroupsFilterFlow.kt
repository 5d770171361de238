package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableMethodGroupsFilterFlow(
    private val upstream: Flow<AvailableChallenges>
) : Flow<AvailableChallenges> {
    override suspend fun collect(
        collector: FlowCollector<AvailableChallenges>
    ) {
        val availableMethodGroupsFilterCollector =
            AvailableMethodGroupsFilterCollector(
                collector
            )
        this.upstream.collect(availableMethodGroupsFilterCollector)
    }
}
