package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

class AvailableMethodGroupsFilterCollector(
    private val downstream: FlowCollector<AvailableChallenges>
) : FlowCollector<AvailableChallenges> {
    // Passes on only the values that match the predicate; the rest are dropped.
    override suspend fun emit(availableChallenges: AvailableChallenges) {
        if (availableChallenges.getContactlessEntries()) {
            downstream.emit(availableChallenges)
        }
    }
}
