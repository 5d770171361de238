package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow collector that translates cached state values into [WeCanReturnFeatureFlags]
 * and forwards the result to a downstream collector.
 *
 * @property downstream Flow collector that receives the mapped feature flags.
 */
internal class FeatureFlagCollector<in T>(
    private val downstream: FlowCollector<WeCanReturnFeatureFlags>
) : FlowCollector<T> {

    /**
     * Handles cached state updates and emits mapped feature flag values downstream.
     *
     * @param value Cached feature flag state from the repository.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            toWeCanReturnFeatureFlags(value as FeatureFlagCacheRepoImpl.State)
        )
    }
}
