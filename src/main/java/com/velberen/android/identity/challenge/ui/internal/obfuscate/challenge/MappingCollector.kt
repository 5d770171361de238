package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.flow.FlowCollector

// Passes the step of each incoming state on to the downstream collector.
class MappingCollector(
    private val collector: FlowCollector<ChallengeHost.ChallengeStep>
) : FlowCollector<ChallengeState> {

    override suspend fun emit(value: ChallengeState) {
        collector.emit(value.step)
    }
}
