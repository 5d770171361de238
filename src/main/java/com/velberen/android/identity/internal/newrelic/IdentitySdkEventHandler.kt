package com.velberen.android.identity.internal.newrelic

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler

/**
 * The one event handler the SDK's parts report to: it hands each event on to the client's
 * handler (by default the New Relic one).
 */
internal class IdentitySdkEventHandler(private val clientHandler: KeyPairEventHandler) : KeyPairEventHandler {
    /**
     * Every event is handed on unchanged; none is filtered or kept.
     */
    override fun handle(event: Event) {
        clientHandler.handle(event)
    }
}
