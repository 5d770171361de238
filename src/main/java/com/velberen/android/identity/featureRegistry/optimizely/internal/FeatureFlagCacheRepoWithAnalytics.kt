package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature

import kotlinx.coroutines.flow.Flow

/*
 * This class receives a Feature and a FeatureResult from a FeatureFlagCacheRepo
 * and then generates an analytics event to send off to the event handler
 */
internal class FeatureFlagCacheRepoWithAnalytics(
    private val repo: FeatureFlagCacheRepo,
    private val eventHandler: KeyPairEventHandler,
    private val authStatus: AuthStatus
) : FeatureFlagCacheRepo {
    override fun flags(): Flow<Map<String, Boolean>> =
        repo.flags()

    override suspend fun <T> getCustomFeature(feature: CustomFeature<T>): FeatureResult<T> {
        val result = repo.getCustomFeature(feature)
        trackFeatureResult(result, eventHandler, feature.key, authStatus)
        return result
    }

    override suspend fun getBoolean(feature: Feature): FeatureResult<Boolean> {
        val result = repo.getBoolean(feature)
        trackFeatureResult(result, eventHandler, feature.key, authStatus)
        return result
    }
}
