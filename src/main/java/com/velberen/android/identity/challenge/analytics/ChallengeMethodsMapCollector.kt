package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.flow.FlowCollector

/**
 * Intermediate [FlowCollector] which intercepts to extract methods before passing on to downstream collector.
 *
 * @param downstream The next collector in the [Flow] chain
 */
internal class ChallengeMethodsMapCollector(private val downstream: FlowCollector<List<ChallengeMethod>?>) :
    FlowCollector<AvailableChallenges?> {
    override suspend fun emit(value: AvailableChallenges?) {
        downstream.emit(
            if (value?.isEnabled() == true) {
                value.getMethods()
            } else {
                null
            }
        )
    }
}
