/*
 * Adapts one upstream collection to downstream, suspending until downstream finishes each
 * forwarded state.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ChallengeStatusRepo.StartedState.Started] states; all other states are dropped.
 */
internal class MethodIntersectCollector<T>(
    private val downstream: FlowCollector<ChallengeStatusRepo.StartedState.Started>
) : FlowCollector<ChallengeStatusRepo.StartedState> {
    override suspend fun emit(value: ChallengeStatusRepo.StartedState) {
        // The safe cast gives null for other subtypes, so they are skipped instead of throwing.
        val currentStartedState = (value as? ChallengeStatusRepo.StartedState.Started)
        if (currentStartedState != null) downstream.emit(currentStartedState)
    }
}
