/*
 * Decorates an existing feature registry by passing it, with a coroutine scope and a logged-in
 * provider, to a wrapping registry.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.internal.IsLoggedInProviderForFeatureRegistry
import kotlinx.coroutines.CoroutineScope

internal fun IdentityFeatureRegistry.syncLoggedInStatus(
    scope: CoroutineScope,
    isLoggedInProvider: IsLoggedInProviderForFeatureRegistry,
): IdentityFeatureRegistry {
    // The receiver becomes the wrapped registry, so callers must use the returned object.
    return SyncLoggedInStatusFeatureRegistry(
        scope = scope,
        featureRegistry = this,
        loggedInProvider = isLoggedInProvider,
    )
}
