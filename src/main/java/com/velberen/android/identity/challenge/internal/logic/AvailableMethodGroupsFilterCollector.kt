package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

class AvailableMethodGroupsFilterCollector(
    private val downstream: FlowCollector<AvailableChallenges>
) : FlowCollector<AvailableChallenges> {
    // Passes on only the values that match the predicate; the rest are dropped.
    override suspend fun emit(availableChallenges: AvailableChallenges) {
        if (availableChallenges.getContactlessEntries().isNotEmpty()) {
            downstream.emit(availableChallenges)
        }
    }
}

@OptIn(DeprecatedChallenge::class)
internal class AvailableMethodGroupsFilterCollector2(private val collector: FlowCollector<List<AvailableMethodGroup>>) :
    FlowCollector<List<AvailableMethodGroup>> {

    override suspend fun emit(value: List<AvailableMethodGroup>) {
        // Lists offering Bypass or SilentMobileAuth are not passed downstream
        if (value.contains(AvailableMethodGroup.Bypass) || value.contains(AvailableMethodGroup.SilentMobileAuth)) {
            return
        }

        collector.emit(value)
    }
}
