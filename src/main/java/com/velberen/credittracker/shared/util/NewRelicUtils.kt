package com.velberen.credittracker.shared.util

import com.newrelic.agent.android.NewRelic
import com.velberen.credittracker.api.model.page.Experience

/**
 * Reports the app's events, errors and session attributes to New Relic: events and errors as
 * custom events named after them, counters as session attributes.
 */
object NewRelicUtils {
    private const val ATTRIBUTE_ERROR = "error"
    private const val ATTRIBUTE_MESSAGE = "message"
    private const val ATTRIBUTE_AUTH_TYPE = "authType"
    private const val ATTRIBUTE_AUTH_METHOD = "authMethod"
    private const val ATTRIBUTE_EXPERIENCES = "experiences"
    private const val ATTRIBUTE_CACHED = "cached"

    @JvmStatic
    fun recordEvent(event: NewRelicAppEvent) {
        recordEventName(event.name)
    }

    @JvmStatic
    fun recordAppEvent(event: NewRelicAppEvent) {
        recordEvent(event)
    }

    @JvmStatic
    fun recordEventName(name: String) {
        // No attributes, so only the event type is recorded.
        NewRelic.recordCustomEvent(name, emptyMap<String, Any>())
    }

    /** Counts the event in the session's attribute of the same name. */
    @JvmStatic
    fun recordSessionIntEvent(event: NewRelicAppEvent) {
        // Adds 1 per call, so the attribute counts occurrences within the session.
        recordSessionInt(event.name, 1)
    }

    @JvmStatic
    fun recordSessionInt(name: String, value: Int) {
        // incrementAttribute takes a double; every int converts exactly.
        NewRelic.incrementAttribute(name, value.toDouble())
    }

    @JvmStatic
    fun buildErrorAttributes(error: NewRelicError, message: String): Map<String, Any> =
        mapOf(ATTRIBUTE_ERROR to error.name, ATTRIBUTE_MESSAGE to message)

    @JvmStatic
    fun recordError(error: NewRelicError, message: String) {
        NewRelic.recordCustomEvent(error.name, buildErrorAttributes(error, message))
    }

    @JvmStatic
    fun logError(error: NewRelicError, message: String) {
        recordError(error, message)
    }

    @JvmStatic
    fun recordAuthType(type: NewRelicAuthType) {
        NewRelic.setAttribute(ATTRIBUTE_AUTH_TYPE, type.name)
    }

    @JvmStatic
    fun trackAuthentication(type: NewRelicAuthType, method: Int) {
        recordAuthType(type)
        // The method is sent as a number, not a name.
        NewRelic.setAttribute(ATTRIBUTE_AUTH_METHOD, method.toDouble())
    }

    /** Records, under [tag], which experiences were fetched and which of them the cache already held. */
    @JvmStatic
    fun recordExperiences(
        names: List<String>,
        experiences: Map<String, Experience>,
        cached: Map<String, Experience?>,
        tag: String
    ) {
        // A name counts as cached only when the cache held a non-null value equal to the fetched
        // one. For example, names [a, b] with a unchanged and b new give experiences "a,b" and
        // cached "a".
        val unchanged = names.filter { cached[it] != null && cached[it] == experiences[it] }
        NewRelic.recordCustomEvent(
            tag,
            mapOf(ATTRIBUTE_EXPERIENCES to names.joinToString(","), ATTRIBUTE_CACHED to unchanged.joinToString(","))
        )
    }
}
