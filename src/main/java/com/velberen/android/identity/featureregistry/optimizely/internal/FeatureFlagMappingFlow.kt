package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that maps [FeatureFlagCacheRepoImpl.State] to [WeCanReturnFeatureFlags].
 *
 * @property upstream Source flow of cached feature flag state.
 */
internal class FeatureFlagMappingFlow(
    private val upstream: Flow<FeatureFlagCacheRepoImpl.State>
) : Flow<WeCanReturnFeatureFlags> {
    /**
     * Collects cached feature flag state and emits mapped results.
     * @param collector Downstream collector for mapped values.
     */
    override suspend fun collect(collector: FlowCollector<WeCanReturnFeatureFlags>) {
        upstream.collect(
            FeatureFlagCollector(collector)
        )
    }
}
