package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import kotlinx.coroutines.flow.FlowCollector

internal class MissingPhoneCollector<T>(
    private val collector: FlowCollector<List<ChallengeMethod>?>,
    private val userId: String
) : FlowCollector<T> {

    // Passes on the challenge methods of a started challenge only when it belongs to the given user, otherwise null.
    override suspend fun emit(value: T) {
        val state = value as ChallengeStatusRepo.State
        val methods = when (val startedState = state.startedState) {
            !is ChallengeStatusRepo.StartedState.Started -> null

            else -> when (startedState.userId) {
                userId -> (startedState.params.challengeMethods)
                else -> null
            }
        }
        collector.emit(methods)
    }
}
