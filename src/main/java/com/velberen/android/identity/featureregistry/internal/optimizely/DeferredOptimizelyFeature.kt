/*
 * Pairs a feature with a registry and defers the enabled check to the registry's wrapper until
 * isEnabled runs.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.featureregistry.Feature

private class DeferredOptimizelyFeature(private val registry: OptimizelyFeatureRegistry, private val feature: Feature) {
    suspend fun isEnabled() = registry.wrapper.isFeatureEnabled(feature)
}
