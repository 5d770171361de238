package com.velberen.android.identity.crypto.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.events.Event

/**
 * The key-store provider events of the key pair waterfall (CryptoEvents hands on to these): the
 * providers the device has, the providers of each supported service, and a failed waterfall step.
 * Their name and attribute keys are hidden with the SDK's other strings (their table is not in the
 * source), so building an event stops at that hidden name, as the other hidden names do.
 */
object LocalKeystoreProviders {
    /**
     * All three objects build their events here, so none of the arguments they take reaches the
     * event.
     */
    private fun hiddenEvent(): Event =
        hiddenString("key-store provider event names are hidden")

    object AllProviders {
        fun eventFor(name: String): Event = hiddenEvent()
    }

    /**
     * resolve answers Any rather than Event, yet gives the same hidden event as the others.
     */
    object ProvidersOfSupportedServices {
        /** args: the service (or algorithm) and its providers. */
        fun resolve(args: Array<Any?>, selector: Int, complement: Int, timestamp: Int): Any = hiddenEvent()
    }

    object WhenWaterfallStepFailed {
        fun failedStepEvent(provider: String, statusCode: String): Event = hiddenEvent()
    }
}
