package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Intermediate [Flow] interceptor class which allows information from a [Flow] of [AvailableChallenges]
 * to be passed on to a [Flow] of [ChallengeMethod].
 *
 * [upstream] is collected through a [ChallengeMethodsMapCollector] wrapping the downstream collector.
 *
 * @param upstream The [Flow] to get [AvailableChallenges] from
 */
internal class ChallengeMethodsMapFlow(private val upstream: Flow<AvailableChallenges?>) :
    Flow<List<ChallengeMethod>?> {
    override suspend fun collect(collector: FlowCollector<List<ChallengeMethod>?>) {
        return upstream.collect(
            ChallengeMethodsMapCollector(
                collector
            )
        )
    }

}
