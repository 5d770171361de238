package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that transforms feature results into maps of feature flag states.
 */
internal class FeatureFlagMapFlow(
    private val flow: Flow<FeatureResult>
) : Flow<Map<String, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
        flow.collect(FeatureFlagCollector(collector))
    }
}
