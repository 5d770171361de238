/*
 * Declares an empty manager interface for timing feature flag retrieval and a factory that hides
 * its implementation.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.events.KeyPairTimedEventHandling

internal interface RetrieveFeatureFlagsTimedEventManager

internal fun retrieveFeatureFlagsTimedEventManager(
    eventHandling: KeyPairTimedEventHandling,
): RetrieveFeatureFlagsTimedEventManager {
    return RetrieveFeatureFlagsTimedEventManagerImpl(
        timedEventHandling = eventHandling,
    )
}
