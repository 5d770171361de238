/*
 * Wraps another feature registry so that each feature lookup first awaits the logged-in provider
 * and then delegates the call unchanged. prefetch runs the same check in the background on the
 * supplied scope, while reset goes straight to the delegate without any check.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.internal.IsLoggedInProviderForFeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncLoggedInStatusFeatureRegistry(
    private val scope: CoroutineScope,
    private val featureRegistry: IdentityFeatureRegistry,
    private val loggedInProvider: IsLoggedInProviderForFeatureRegistry
) : IdentityFeatureRegistry {
    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        // Must run before delegating, so the delegate is only read after the provider call has
        // returned.
        checkLoggedIn()
        return featureRegistry.isFeatureEnabled(feature)
    }

    override suspend fun <T> get(feature: CustomFeature<T>): T {
        checkLoggedIn()
        return featureRegistry.get(feature)
    }

    override fun reset() {
        featureRegistry.reset()
    }

    fun prefetch() {
        // Returns at once without waiting for the check to finish.
        scope.launch {
            checkLoggedIn()
        }
    }

    // Queries the provider so the logged-in status is synced before the delegate is used.
    private suspend fun checkLoggedIn() {
        // The returned status is discarded and only the call itself matters.
        loggedInProvider.isLoggedIn()
    }
}
