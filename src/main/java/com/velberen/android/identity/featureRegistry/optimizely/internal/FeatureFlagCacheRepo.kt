package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature

import kotlinx.coroutines.flow.Flow

internal interface FeatureFlagCacheRepo {
    suspend fun <T> getFeatureResult(feature: CustomFeature<T>): FeatureResult<T>
    suspend fun getFeatureResult(feature: Feature): FeatureResult<Boolean>
    fun observeFlags(): Flow<Map<String, Boolean>>
}
