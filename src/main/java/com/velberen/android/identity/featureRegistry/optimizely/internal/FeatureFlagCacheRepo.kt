package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature

import kotlinx.coroutines.flow.Flow

internal interface FeatureFlagCacheRepo {
    suspend fun <T> getCustomFeature(feature: CustomFeature<T>): FeatureResult<T>
    suspend fun getBoolean(feature: Feature): FeatureResult<Boolean>
    val allFeatureFlags: Flow<Map<String, Boolean>>
}
