/*
 * Unwraps each started state from upstream into its challenge value, or null while idle, and
 * passes that to the downstream collector.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

class AvailableChallengesFlowCollector<T> constructor(private val downstream: FlowCollector<String?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any element that is not a StartedState, despite
        // the generic T.
        val state = value as ChallengeStatusRepo.StartedState
        downstream.emit(
            when (state) {
                ChallengeStatusRepo.StartedState.Idle -> null
                is ChallengeStatusRepo.StartedState.Started -> state.value
            }
        )
    }

}
