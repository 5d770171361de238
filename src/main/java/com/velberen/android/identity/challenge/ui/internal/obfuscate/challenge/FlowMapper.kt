package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Exposes a flow of states as a flow of their steps.
class FlowMapper(
    private val flow: Flow<ChallengeState>
) : Flow<ChallengeHost.ChallengeStep> {

    override suspend fun collect(collector: FlowCollector<ChallengeHost.ChallengeStep>) {
        flow.collect(MappingCollector(collector))
    }
}
