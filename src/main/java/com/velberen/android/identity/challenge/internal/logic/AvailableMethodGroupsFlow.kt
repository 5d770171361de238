/*
 * Turns eligibility states into contact-point lists: collect wraps the collector in
 * AvailableMethodGroupsCollector, which emits an empty list when a state has none.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableMethodGroupsFlow(private val upstream: Flow<EligibilityRepo.State>) : Flow<List<ContactPoint>> {
    override suspend fun collect(collector: FlowCollector<List<ContactPoint>>) {
        upstream.collect(AvailableMethodGroupsCollector(collector))
    }
}
