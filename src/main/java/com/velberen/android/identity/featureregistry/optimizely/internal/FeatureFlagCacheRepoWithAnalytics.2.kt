/*
 * Adds timeout analytics to a FeatureFlagCacheRepo by wrapping it in a decorator that forwards
 * every call to the wrapped repository. After isEnabled or getVariant returns, a Timeout result
 * sends one event with the feature key and converted auth status; results reach callers unchanged.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.constants
import com.velberen.android.identity.featureRegistry.events.featureRegistry
import com.velberen.android.identity.featureRegistry.events.optimizely

/**
 * Wraps repository with analytics
 */
internal fun FeatureFlagCacheRepo.withAnalytics(
    eventHandler: KeyPairEventHandler,
    authStatus: AuthStatus
): FeatureFlagCacheRepo =
    FeatureFlagCacheRepoWithAnalytics(this, eventHandler, authStatus)

/**
 * Members not overridden here go straight to delegate through interface delegation, so only these
 * two look-ups are observed.
 */
private class FeatureFlagCacheRepoWithAnalytics(
    private val delegate: FeatureFlagCacheRepo,
    private val eventHandler: KeyPairEventHandler,
    private val authStatus: AuthStatus
) : FeatureFlagCacheRepo by delegate {

    // also runs the report as a side effect and returns the delegate's own result.
    override suspend fun isEnabled(featureKey: String): FeatureResult<Boolean> =
        delegate.isEnabled(featureKey).also { it.reportToHandler(eventHandler, featureKey, authStatus) }

    // A Fetched null variant is not a Timeout, so it sends nothing.
    override suspend fun getVariant(featureKey: String): FeatureResult<String?> =
        delegate.getVariant(featureKey).also { it.reportToHandler(eventHandler, featureKey, authStatus) }
}

/**
 * Sends an analytics event when the result is a timeout.
 */
private fun <T> FeatureResult<T>.reportToHandler(
    eventHandler: KeyPairEventHandler,
    featureKey: String,
    authStatus: AuthStatus
) {
    // Exception, Missing and Fetched results send no event.
    if (this is FeatureResult.Timeout) {
        // The status converted here is the one given to withAnalytics, converted again on each
        // event.
        eventHandler.sendEvent(
            Event.constants.featureRegistry.optimizely.createEvent(
                featureKey,
                authStatus.toOptimizelyStatus()
            )
        )
    }
}
