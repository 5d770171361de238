/*
 * Turns a flow of challenge states into keyed challenge results by collecting the upstream through
 * a ChallengeResultCollector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeResultFlow(
    private val flow: Flow<ChallengeStatusRepo.State>,
    private val key: String
) : Flow<ChallengeResultWithId> {
    override suspend fun collect(collector: FlowCollector<ChallengeResultWithId>) {
        // Each downstream collection starts a separate upstream collection.
        flow.collect(ChallengeResultCollector(collector, key))
    }
}
