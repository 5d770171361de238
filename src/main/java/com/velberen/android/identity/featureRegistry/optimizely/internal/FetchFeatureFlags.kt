package com.velberen.android.identity.featureregistry.optimizely.internal

interface FetchFeatureFlags {
    suspend fun fetch(): Result<Map<String, FeatureFlag>>
}
