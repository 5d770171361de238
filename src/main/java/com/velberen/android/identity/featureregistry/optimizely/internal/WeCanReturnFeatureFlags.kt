package com.velberen.android.identity.featureregistry.optimizely.internal

/**
 * Whether the feature-flag cache can hand out flags: [Yes] with the fetched flags, or [Never] when no
 * fetch is expected to complete (FeatureFlagMapCollector reports that as a timeout).
 */
internal sealed class WeCanReturnFeatureFlags {
    class Yes(val featureFlags: Map<String, FeatureFlag?>) : WeCanReturnFeatureFlags()

    object Never : WeCanReturnFeatureFlags()
}
