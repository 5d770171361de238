/*
 * Declares the contract for fetching feature flags as a suspend call returning flags keyed by
 * name.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

interface FetchFeatureFlags {
    suspend fun makeApiCall(): Result<Map<String, FeatureFlag>>
}
