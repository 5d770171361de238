/*
 * Narrows an upstream StartedState flow to its Started values, delegating the filtering to
 * MethodIntersectCollector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntersectMethodsFlow(
    private val upstream: Flow<ChallengeStatusRepo.StartedState>
) : Flow<ChallengeStatusRepo.StartedState.Started> {
    override suspend fun collect(collector: FlowCollector<ChallengeStatusRepo.StartedState.Started>) {
        // Each collect subscribes to upstream anew with a fresh wrapping collector.
        upstream.collect(MethodIntersectCollector<Any?>(collector))
    }
}
