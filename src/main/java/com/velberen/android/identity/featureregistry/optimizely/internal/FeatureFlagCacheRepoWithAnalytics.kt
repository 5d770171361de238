package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.events.EventsConstants
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureRegistry.events.Optimizely
import com.velberen.android.identity.featureRegistry.events.getFeatureRegistry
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
    override val allFeatureFlags: Flow<Map<String, Boolean>>
        get() = repo.allFeatureFlags

    override suspend fun <T> getCustomFeature(feature: CustomFeature<T>): FeatureResult<T> {
        val result = repo.getCustomFeature(feature)
        trackFeatureResult(result, eventHandler, feature.name, authStatus)
        return result
    }

    override suspend fun getBoolean(feature: Feature): FeatureResult<Boolean> {
        val result = repo.getBoolean(feature)
        trackFeatureResult(result, eventHandler, feature.name, authStatus)
        return result
    }
}

// Sends an event for a look-up that timed out; fetched, missing and failed results send nothing.
private fun <T> trackFeatureResult(
    result: FeatureResult<T>,
    eventHandler: KeyPairEventHandler,
    featureKey: String,
    authStatus: AuthStatus
) {
    if (result is FeatureResult.Timeout) {
        eventHandler.handle(
            EventsConstants.getFeatureRegistry().Optimizely.createTaggedEvent(featureKey, authStatus.toOptimizelyAuthStatus())
        )
    }
}
