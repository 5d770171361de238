/*
 * Turns an upstream flow of result lists into nullable results for one challenge id; each collect
 * call starts its own collection of the upstream flow.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AwaitChallengeCompletionFlow(
    private val upstream: Flow<List<ChallengeResultWithId>>,
    private val challengeId: String
): Flow<ChallengeResultWithId?> {

    override suspend fun collect(collector: FlowCollector<ChallengeResultWithId?>) {
        upstream.collect(AwaitChallengeCompletionCollector(collector, challengeId))
    }
}
