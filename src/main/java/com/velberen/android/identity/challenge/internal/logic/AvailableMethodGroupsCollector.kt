package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

// Forwards the contact points of each eligibility state downstream.
internal class AvailableMethodGroupsCollector(private val downstream: FlowCollector<List<ContactPoint>>) : FlowCollector<EligibilityRepo.State> {
    override suspend fun emit(value: EligibilityRepo.State) {
        downstream.emit(value.allContactPoints.orEmpty())
    }
}
