/*
 * Presents a flow of challenge states as a flow of challenge steps by wrapping each collector, so
 * every state is turned into its step only while it is being collected.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of challenge steps derived from a source flow of challenge states.
 */
class ContactPointHintMap3Flow(
    private val source: Flow<ChallengeViewModel.ChallengeState>
) : Flow<ChallengeHost.ChallengeStep> {
    /**
     * Each call collects the source again, so upstream work runs once per collector.
     */
    override suspend fun collect(collector: FlowCollector<ChallengeHost.ChallengeStep>) {
        // States reach the wrapper in source order, and each is emitted downstream before the next
        // arrives.
        source.collect(ContactPointHintMap3Collector<Any?>(collector))
    }
}
