package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeResultCollector(
    private val collector: FlowCollector<ChallengeResultWithId>,
    private val key: String
) : FlowCollector<ChallengeStatusRepo.State> {
    // Forwards only the states that map to a result; the others are skipped.
    override suspend fun emit(value: ChallengeStatusRepo.State) {
        (getStartChallenge(
            arrayOf(value, key),
            -1292579885,
            1292579885,
            System.currentTimeMillis().toInt()
        ) as ChallengeResultWithId?)?.let {
            collector.emit(it)
        }
    }
}
