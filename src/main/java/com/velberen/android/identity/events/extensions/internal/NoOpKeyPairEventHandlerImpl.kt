package com.velberen.android.identity.events.extensions.internal

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler

/**
 * Drops every event.
 */
internal class NoOpKeyPairEventHandlerImpl : KeyPairEventHandler {
    /**
     * Accepts any event and returns Unit; nothing is stored or forwarded.
     */
    override fun handle(event: Event) = Unit
}
