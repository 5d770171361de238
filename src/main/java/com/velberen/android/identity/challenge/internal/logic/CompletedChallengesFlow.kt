/*
 * Exposes repository states as a flow of result lists by wrapping each collector before
 * subscribing upstream.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedChallengesFlow(
	private val upstream: Flow<ChallengeStatusRepo.State>
): Flow<List<ChallengeResultWithId>> {

	/**
	 * Each call starts its own upstream collection and returns only when upstream completes.
	 */
	override suspend fun collect(collector: FlowCollector<List<ChallengeResultWithId>>) =
		upstream.collect(CompletedChallengesCollector(collector))

}
