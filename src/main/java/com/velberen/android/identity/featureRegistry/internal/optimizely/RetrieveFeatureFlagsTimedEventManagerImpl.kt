package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.events.dispatchEntry
import com.velberen.android.identity.featureRegistry.events.getFeatureRegistry

private class RetrieveFeatureFlagsTimedEventManagerImpl(
    private val timedEventHandling: KeyPairTimedEventHandling
) : RetrieveFeatureFlagsTimedEventManager {

    private var featureFlagTimedEvent =

        createTimedEvent()

    private fun createTimedEvent(): MutableTimedEvent =

        Event.dispatchEntry().getFeatureRegistry().timedEvent(timedEventHandling)


}
