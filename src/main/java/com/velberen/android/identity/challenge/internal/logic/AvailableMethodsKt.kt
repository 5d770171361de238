package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveAvailableMethodsWithEligibleContactPointsFlow(private val flow: Flow<AvailableChallenges>) :
    Flow<AvailableMethodsWithEligibleContactPoints> {
    override suspend fun collect(collector: FlowCollector<AvailableMethodsWithEligibleContactPoints>) {
        flow.collect(ObserveCollector(collector))
    }

    // Maps each upstream AvailableChallenges value before passing it downstream.
    class ObserveCollector(private val collector: FlowCollector<AvailableMethodsWithEligibleContactPoints>) :
        FlowCollector<AvailableChallenges> {
        override suspend fun emit(value: AvailableChallenges) {
            val dcsMethods = toAvailableMethodsWithEligibleContactPoints(value)
            collector.emit(dcsMethods)
        }
    }
}
