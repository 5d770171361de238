package com.velberen.android.identity.events.core.internal

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Implementation of [KeyPairTimedEventHandling] that wraps the provided event handler
 * and logger to decorate timed events.  The provided clock is handed to each
 * created timed event.
 */
internal class KeyPairTimedEventHandlingImpl(
    private val eventHandler: KeyPairEventHandler,
    private val logger: IdentityLogger,
    private val clock: () -> Long
): KeyPairTimedEventHandling {

    override fun eventHandler(): KeyPairEventHandler = eventHandler

    /**
     * Each call builds a fresh timed event that shares this handler's clock and reports to the
     * wrapped event handler; the event is returned already wrapped by withLogging, so callers
     * never see the undecorated instance.
     */
    override fun createEvent(name: String): MutableTimedEvent =
        MutableTimedEventImpl(
            eventName = name,
            clock = clock,
            handler = eventHandler
        ).withLogging(logger = logger)
}
