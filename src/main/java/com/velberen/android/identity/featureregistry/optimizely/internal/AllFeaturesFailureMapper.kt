package com.velberen.android.identity.featureregistry.optimizely.internal

/**
 * Converts a [FeatureResult.Failure] into a [Map] of feature flag values.
 *
 * A failure carries no flag values, so the result is always an empty map.
 */
internal object AllFeaturesFailureMapper : (FeatureResult.Failure) -> Map<String, Boolean> {
    override fun invoke(failure: FeatureResult.Failure): Map<String, Boolean> {
        return emptyMap()
    }
}
