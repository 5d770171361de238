/*
 * Extension that decorates any FetchFeatureFlags with event reporting, so call sites can chain
 * withEvents instead of constructing FetchFeatureFlagsWithEvents directly.
 */
@file:JvmName("FetchFeatureFlagsWithEventsKt")

package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.events.KeyPairEventHandler

internal fun FetchFeatureFlags.withEvents(
    handler: KeyPairEventHandler,
    status: AuthStatus,
): FetchFeatureFlags {
    return FetchFeatureFlagsWithEvents(
        flags = this,
        handler = handler,
        status = status,
    )
}
