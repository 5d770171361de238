/*
 * Exposes a flow of WeCanReturnFeatureFlags as a flow of FeatureResult values.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlagMapFlow(
    private val flow: Flow<WeCanReturnFeatureFlags>,
): Flow<FeatureResult<Map<String, FeatureFlag?>>> {

    override suspend fun collect(collector: FlowCollector<FeatureResult<Map<String, FeatureFlag?>>>) {
        // Each call collects the wrapped flow again, routing every value through a new
        // FeatureFlagMapCollector.
        flow.collect(FeatureFlagMapCollector(collector))
    }
}
