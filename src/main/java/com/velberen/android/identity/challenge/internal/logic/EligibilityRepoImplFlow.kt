/*
 * Adapts a State flow into an EligibilityData flow, mapping each value during collection.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EligibilityRepoImplFlow(
    private val upstream: Flow<EligibilityRepo.State>
) : Flow<EligibilityRepoImpl.EligibilityData> {

    override suspend fun collect(collector: FlowCollector<EligibilityRepoImpl.EligibilityData>) {
        // Each collect call starts a fresh collection of upstream.
        upstream.collect(EligibilityRepoImplFlowCollector<EligibilityRepo.State>(collector))
    }
}
