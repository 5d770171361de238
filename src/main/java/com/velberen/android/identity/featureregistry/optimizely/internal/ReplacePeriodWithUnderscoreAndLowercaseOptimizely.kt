package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper

/**
 * Decorator for [OptimizelyWrapper].
 *
 * Converts all feature keys from [Feature.key] for use with Optimizely, replacing any periods in
 * feature keys with underscores and lowercasing the string.
 * Ex: 'CompareProdOne.go' will become 'compareprodone_go'.
 *
 * @param wrapper the internal Optimizely wrapper that will actually be used
 */
internal class ReplacePeriodWithUnderscoreAndLowercaseOptimizely(
    private val wrapper: OptimizelyWrapper
) : OptimizelyWrapper {
    override suspend fun isEnabled(feature: Feature): Boolean? {
        return wrapper.isEnabled(featureStep(feature))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> getValue(feature: CustomFeature<T>): T? {
        return wrapper.getValue(customFeatureStep(feature) as CustomFeature<T>)
    }
}
