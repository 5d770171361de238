package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that maps each feature result to a map of feature flag states
 * and passes it on to the downstream collector.
 */
internal class FeatureFlagCollector(
    private val collector: FlowCollector<Map<String, Boolean>>
) : FlowCollector<FeatureResult> {

    override suspend fun emit(value: FeatureResult) {
        collector.emit(
            value.mapFetchedOrFallback(
                ::copyFeatureFlags,
                ::emptyMapOrThrow
            )
        )
    }
}
