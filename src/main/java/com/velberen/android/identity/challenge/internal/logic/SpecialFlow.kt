/*
 * Offers repository states as a flow of started states, routing every upstream emission through a
 * FlowMapCollector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFlow(
	private val upstream: Flow<ChallengeStatusRepo.State>
): Flow<ChallengeStatusRepo.StartedState> {

	/**
	 * Every collect subscribes to upstream anew and suspends until upstream finishes.
	 */
	override suspend fun collect(collector: FlowCollector<ChallengeStatusRepo.StartedState>) =
		upstream.collect(
			FlowMapCollector<ChallengeStatusRepo.State>(collector)
		)

}
