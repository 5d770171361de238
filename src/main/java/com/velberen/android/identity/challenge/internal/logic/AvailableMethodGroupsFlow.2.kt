/*
 * Adapts a flow of available challenges into a flow of method-group lists, mapping each emission.
 */
package com.velberen.android.identity.challenge.internal.logic

class AvailableMethodGroupsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<AvailableChallenges>
) : kotlinx.coroutines.flow.Flow<List<AvailableMethodGroup>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<AvailableMethodGroup>>) {
        // Each collect re-collects upstream through a new mapping collector.
        upstream.collect(AvailableMethodGroupsFlowCollector(collector))
    }
}
