/*
 * Holds a mutable timed event for feature registry retrieval. The event is built once, at
 * construction, from the shared event constants and the given timed event handling.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.events.constants
import com.velberen.android.identity.featureRegistry.events.timedEvent
import com.velberen.android.identity.featureRegistry.events.getFeatureRegistry

internal class RetrieveFeatureFlagsTimedEventManagerImpl(
    private val timedEventHandling: KeyPairTimedEventHandling
) : RetrieveFeatureFlagsTimedEventManager {

    /**
     * This runs during construction and still works because timedEventHandling, a constructor
     * property, is already set when createTimedEvent reads it.
     */
    private var featureFlagTimedEvent =

        createTimedEvent()

    /**
     * Resolves the feature registry event from the constants and binds it to timedEventHandling.
     */
    private fun createTimedEvent(): MutableTimedEvent =

        Event.constants().getFeatureRegistry().timedEvent(timedEventHandling)


}
