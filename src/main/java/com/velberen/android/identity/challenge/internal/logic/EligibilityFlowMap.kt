package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Flow wrapper operator that transforms an intermediate state into correct format to be collected by the final
 *  subscriber for the underlying state update
 */
internal class EligibilityFlowMap(
    private val upstream: Flow<EligibilityRepo.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(
            EligibilityFlowMapCollector(
                collector = collector
            )
        )
    }
}
