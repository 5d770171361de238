/*
 * Converts a stream of challenge states into challenge steps lazily: each collection of MappedFlow
 * collects the upstream once, passing every state through a MappingCollector that resolves it with
 * stepFor and forwards the results to the same downstream collector.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.stepFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each challenge state of the upstream flow to its step and emits the steps that are not null.
 */
class MappedFlow(private val upstream: Flow<ChallengeViewModel.ChallengeState>) :
    Flow<ChallengeHost.ChallengeStep> {

    override suspend fun collect(collector: FlowCollector<ChallengeHost.ChallengeStep>) {
        upstream.collect(MappingCollector<ChallengeViewModel.ChallengeState>(collector))
    }
}

/**
 * T is unchecked: emit casts every value to ChallengeState, so an upstream of another element type
 * throws ClassCastException.
 */
class MappingCollector<T>(private val downstream: FlowCollector<ChallengeHost.ChallengeStep>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-null result that is not a ChallengeStep fails this cast.
        val step = stepFor(
            arrayOf<Any?>((value as ChallengeViewModel.ChallengeState).currentStep()),
            -907403416,
            907403417,
            System.currentTimeMillis().toInt(),
        ) as ChallengeHost.ChallengeStep?
        if (step != null) {
            downstream.emit(step)
        }
    }
}
