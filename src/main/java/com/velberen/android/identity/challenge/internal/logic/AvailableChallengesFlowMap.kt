package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [ChallengeStatusRepo.StartedState] to the started challenge's value, or null while idle
 */
class AvailableChallengesFlowMap(private val upstream: Flow<ChallengeStatusRepo.StartedState>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            AvailableChallengesFlowCollector(collector)
        )
    }
}
