package com.velberen.android.identity.crypto.analytics

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.extensions.createEvent

/**
 * The key-store provider events of the key pair waterfall (CryptoEvents hands on to these): the
 * providers the device has, the providers of each supported service, and a failed waterfall step.
 */
object LocalKeystoreProviders {
    private const val EVENT_NAME = "LocalKeystoreProviders"

    private fun text(value: Any?) = Event.Attribute.StringAttribute(value.toString())

    object AllProviders {
        fun eventFor(name: String): Event = createEvent(EVENT_NAME, "provider" to text(name))
    }

    object ProvidersOfSupportedServices {
        /** args: the service (or algorithm) and its providers. */
        fun resolve(args: Array<Any?>, selector: Int, complement: Int, timestamp: Int): Any =
            createEvent(EVENT_NAME, "service" to text(args[0]), "providers" to text(args[1]))
    }

    object WhenWaterfallStepFailed {
        fun failedStepEvent(provider: String, statusCode: String): Event =
            createEvent(EVENT_NAME, "failedStep" to text(provider), "status" to text(statusCode))
    }
}
