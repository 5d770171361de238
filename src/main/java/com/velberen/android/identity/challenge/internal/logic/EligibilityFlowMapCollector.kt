package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms the incoming EligibilityRepo.State into the Boolean
 * format expected by the subscriber
 *
 * @property collector FlowCollector<Boolean>  receives the state updates in the desired Boolean format
 */
internal class EligibilityFlowMapCollector(private val collector: FlowCollector<Boolean>)
    : FlowCollector<EligibilityRepo.State> {

    override suspend fun emit(value: EligibilityRepo.State) {
        collector.emit(value.isValidForChallenge == true)
    }
}
