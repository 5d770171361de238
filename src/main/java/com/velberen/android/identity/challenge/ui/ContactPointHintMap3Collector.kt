package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each incoming challenge state to its step and forwards it to the downstream collector.
 */
class ContactPointHintMap3Collector<T>(
    private val collector: FlowCollector<ChallengeHost.ChallengeStep>
) : FlowCollector<ChallengeViewModel.ChallengeState> {
    override suspend fun emit(value: ChallengeViewModel.ChallengeState) {
        val step = value.step()
        collector.emit(step)
    }
}
