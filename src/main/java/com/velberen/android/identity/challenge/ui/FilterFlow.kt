/*
 * Exposes any flow as a stream of AvailableChallenges by routing each upstream emission through
 * FilterCollector, which drops values without challenges.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val upstream: Flow<*>,
) : Flow<AvailableChallenges> {

    override suspend fun collect(collector: FlowCollector<AvailableChallenges>) {
        // Each collect call starts a fresh collection of upstream.
        upstream.collect(FilterCollector<AvailableChallenges>(collector))
    }
}
