/*
 * Contract for timed event handling: a Builder takes an event handler, a logger and a
 * Long-returning clock, and build() returns an instance that exposes that handler and creates
 * named MutableTimedEvents.
 */
package com.velberen.android.identity.events

import com.velberen.android.identity.events.core.internal.KeyPairEventHandlerBuilderImpl
import com.velberen.android.identity.logging.IdentityLogger

public interface KeyPairTimedEventHandling {

    public interface Builder {
        public fun setEventHandler(keyPairEventHandler: KeyPairEventHandler): Builder
        public fun setLogger(logger: IdentityLogger): Builder
        public fun setClock(clock: () -> Long): Builder

        public fun build(): KeyPairTimedEventHandling
    }

    companion object {
        /**
         * Returns a new KeyPairEventHandlerBuilderImpl on each call, so builders are not shared
         * between callers.
         */
        public fun builder(): Builder {
            return KeyPairEventHandlerBuilderImpl()
        }
    }

    public fun eventHandler(): KeyPairEventHandler

    public fun createEvent(name: String): MutableTimedEvent
}
