/*
 * Wraps an upstream flow so each collection passes values through a filtering collector: the first
 * flow forwards only values with contactless entries, the second drops lists containing Bypass or
 * SilentMobileAuth.
 */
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
        // Collection is cold: a new wrapper is built on each collect call, so separate collectors
        // share no state.
        this.upstream.collect(availableMethodGroupsFilterCollector)
    }
}

internal class AvailableMethodGroupsFilterFlow2(private val source: Flow<List<AvailableMethodGroup>>) :
    Flow<List<AvailableMethodGroup>> {

    override suspend fun collect(collector: FlowCollector<List<AvailableMethodGroup>>) {
        // Empty lists pass through, since they contain neither excluded group.
        source.collect(AvailableMethodGroupsFilterCollector2(collector))
    }
}
