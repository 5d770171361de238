/*
 * Forwards an AvailableChallenges value downstream only when its hasChallenges() returns true.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(
    private val downstream: FlowCollector<AvailableChallenges>
) : FlowCollector<AvailableChallenges> {
    override suspend fun emit(value: AvailableChallenges) {
        // Rejected values are dropped silently, so downstream gets no placeholder or signal for
        // them.
        if (value.hasChallenges()) downstream.emit(value)
    }
}
