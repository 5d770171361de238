/*
 * Each collect call wraps the downstream collector and hands it to the upstream flow, so every
 * value passes through one check before it reaches downstream, in upstream order and unchanged.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only those [AvailableChallenges] values of the upstream [flow]
 * for which [AvailableChallenges.hasContactlessEntries] is true.
 */
class AvailableChallengesFlow(private val flow: Flow<AvailableChallenges>) :
    Flow<AvailableChallenges> {

    override suspend fun collect(collector: FlowCollector<AvailableChallenges>) {
        // Each call starts its own upstream collection.
        flow.collect(EligibilityCollector(collector))
    }

    class EligibilityCollector(private val collector: FlowCollector<AvailableChallenges>) :
        FlowCollector<AvailableChallenges> {
        override suspend fun emit(value: AvailableChallenges) {
            // A value with no contactless entries is dropped and emit returns at once, so upstream
            // goes on to its next value.
            if (value.getContactlessEntries().isNotEmpty()) {
                collector.emit(value)
            }
        }
    }

}
