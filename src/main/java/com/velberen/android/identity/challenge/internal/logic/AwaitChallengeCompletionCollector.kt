/*
 * Maps each emitted list of challenge results to its first entry whose challengeId matches, and
 * emits null when a list, even an empty one, has no match.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

internal class AwaitChallengeCompletionCollector(
    private val downstream: FlowCollector<ChallengeResultWithId?>,
    private val challengeId: String
): FlowCollector<List<ChallengeResultWithId>> {

    override suspend fun emit(value: List<ChallengeResultWithId>) {
        downstream.emit(value.firstOrNull { challenge ->
            challenge.challengeId == challengeId
        })
    }
}
