/*
 * Declares the feature flag cache contract and builds it. createFeatureFlagCacheRepo creates
 * FeatureFlagCacheRepoImpl, wraps it in FeatureFlagCacheRepoWithAnalytics, then starts reporting
 * the wrapper's flag map to abTestRepo in the given scope. Two private helpers decide whether
 * cached flags can be returned yet and run a block under a timeout with a fallback.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.logging.IdentityLogger
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeout

internal interface FeatureFlagCacheRepo {
    suspend fun <T> getCustomFeature(feature: CustomFeature<T>): FeatureResult<T>
    suspend fun getBoolean(feature: Feature): FeatureResult<Boolean>
    /**
     * Emits maps from flag name to enabled state.
     */
    val allFeatureFlags: Flow<Map<String, Boolean>>
}

// Builds the cache repo, wraps it with timeout analytics and starts reporting of the flag states
internal fun createFeatureFlagCacheRepo(
    coroutineScope: CoroutineScope,
    logger: IdentityLogger,
    fetchFeatureFlags: FetchFeatureFlags,
    customFeatureExtractor: CustomFeatureExtractor,
    defaultSnapshotTimeout: Duration,
    abTestRepo: FeatureStatusRepo,
    eventHandler: KeyPairEventHandler,
    authStatus: AuthStatus,
): FeatureFlagCacheRepo {
    val repo = FeatureFlagCacheRepoImpl(
        coroutineScope,
        logger,
        fetchFeatureFlags,
        customFeatureExtractor,
        defaultSnapshotTimeout,
    )
        .let { FeatureFlagCacheRepoWithAnalytics(it, eventHandler, authStatus) }
        .also { coroutineScope.reportAnalyticsForEdgeFeatures(it.allFeatureFlags, abTestRepo) }
    return repo
}

// Flags when available; otherwise null while loading, Never when no completion is expected
private fun FeatureFlagCacheRepoImpl.State.weCanReturnFeatureFlags(): WeCanReturnFeatureFlags? =
    flagsResult
        .let { result ->
            WeCanReturnFeatureFlags.Yes(
                result?.getOrNull()
                    ?: return when {
                        // A running API call takes precedence, so null is returned even when
                        // shouldCallApi is false; Never comes only when no call is running and
                        // none is due.
                        isApiCallRunning -> null
                        !shouldCallApi -> WeCanReturnFeatureFlags.Never
                        else -> null
                    },
            )
        }

// Runs the block with a timeout and falls back to onTimeout when it expires
private suspend fun <T> withTimeoutOn(timeMillis: Long, onTimeout: suspend () -> T, block: suspend CoroutineScope.() -> T) : T {
    return try {
        // A non-positive timeMillis makes withTimeout time out at once, so onTimeout runs.
        withTimeout(timeMillis, block)
    } catch (e: TimeoutCancellationException) {
        // Only this block's own timeout is caught; other cancellations still propagate to the
        // caller.
        onTimeout()
    }
}
