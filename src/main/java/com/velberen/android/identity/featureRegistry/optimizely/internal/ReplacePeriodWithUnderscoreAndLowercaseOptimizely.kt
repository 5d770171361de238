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
    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        val p1 = feature.key.replace('.', '_').toLowerCase()

        return wrapper.isFeatureEnabled(object: Feature by feature {
            override val key: String
                get() = p1
        })
    }

    override suspend fun <T> getCustomFeatureValue(feature: CustomFeature<T>): T {
        val p1 = feature.key.replace('.', '_').toLowerCase()

        return wrapper.getCustomFeatureValue(object: CustomFeature<T> by feature {
            override val key: String
                get() = p1
        })
    }
}
