/*
 * Adapts a downstream collector of FeatureResult values so it can receive WeCanReturnFeatureFlags,
 * converting each value as it arrives and passing it on in the same order.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlagMapCollector(
    private val collector: FlowCollector<FeatureResult<Map<String, FeatureFlag?>>>,
): FlowCollector<WeCanReturnFeatureFlags> {

    override suspend fun emit(whatYouGot: WeCanReturnFeatureFlags) {
        // Yes becomes Fetched carrying its flag map; Never becomes Timeout.
        val featureResult = when (whatYouGot) {
            is WeCanReturnFeatureFlags.Yes -> FeatureResult.Fetched(whatYouGot.featureFlags)
            WeCanReturnFeatureFlags.Never -> FeatureResult.Timeout
        }
        collector.emit(featureResult)
    }
}
