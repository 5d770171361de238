package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import kotlinx.coroutines.flow.FlowCollector

// Forwards every value it receives to the downstream collector.
class ChallengeFlowCollector(
    private val collector: FlowCollector<ChallengeFlowRepo.ChallengeFlow>
) : FlowCollector<ChallengeFlowRepo.ChallengeFlow> {

    override suspend fun emit(flow: ChallengeFlowRepo.ChallengeFlow) {
        collector.emit(flow)
    }
}
