package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeFlowSource2(
    private val upstream: Flow<ChallengeFlowRepo.ChallengeFlow>
) : Flow<ChallengeFlowRepo.ChallengeFlow> {
    override suspend fun collect(collector: FlowCollector<ChallengeFlowRepo.ChallengeFlow>) {
        // Collect every object from the upstream.
        upstream.collect(
            // Give collector a collector of our own that will emit all objects from the upstream.
            ChallengeFlowCollector(collector)
        )
    }
}
