/*
 * Adapts a downstream collector of result lists so it can be handed repository states.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class CompletedChallengesCollector(
	private val downstream: FlowCollector<List<ChallengeResultWithId>>
):FlowCollector<ChallengeStatusRepo.State>{

	/**
	 * Passes on only each state's results list, suspending until the downstream collector accepts
	 * it.
	 */
	override suspend fun emit(value: ChallengeStatusRepo.State) =
		downstream.emit(value.results)

}
