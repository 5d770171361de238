/*
 * Reports analytics failures to an optional Monitoring instance. Each method builds a
 * MonitoringEvent with "One Analytics" as its first argument and a fixed message, adds a
 * caller-supplied detail string where there is one, and returns the result of addEvent. When no
 * Monitoring was supplied, every method returns null without building an event. Callers can
 * therefore tell "not reported" apart from addEvent's own result. The methods share only the
 * injected instance, so they can be called in any order.
 */
package com.velberen.analytics

import com.velberen.monitoring.Monitoring
import com.velberen.monitoring.MonitoringEvent

class OneAnalyticsMonitoring(private val monitoring: Monitoring?) {

    fun addAppMetadata(appName: String): Boolean? {
        // The early return on null lets the compiler smart-cast the read-only property to non-null
        // for the addEvent call below; each method repeats this guard.
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Failed to add app metadata", appName)
        return monitoring.addEvent(event)
    }

    fun addDeviceMetadata(deviceType: String): Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Failed to add device metadata", deviceType)
        return monitoring.addEvent(event)
    }

    fun addInteractionMetadata(interactionType: String): Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Failed to add interaction metadata", interactionType)
        return monitoring.addEvent(event)
    }

    fun addCustomerMetadata(customerHashedId: String): Boolean? {
        if (monitoring == null) return null
        // The hashed id is passed through unchanged as the event's detail string.
        val event = MonitoringEvent.create("One Analytics", "Failed to add customer metadata", customerHashedId)
        return monitoring.addEvent(event)
    }

    /**
     * Carrier and display failures carry no detail, so they pass no description.
     */
    fun reportCarrierFailure(): Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Unable to get carrier")
        return monitoring.addEvent(event)
    }

    fun reportDisplayMetricsFailure(): Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Unable to get display metrics")
        return monitoring.addEvent(event)
    }

    fun reportUnexpectedNetworkBody(message: String): Boolean? {
        if (monitoring == null) return null
        // The message is passed through as is; an empty string still produces an event.
        val event = MonitoringEvent.create("One Analytics", "Unexpected network body", message)
        return monitoring.addEvent(event)
    }

    fun reportSpoolerConversionFailure(): Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Unable to convert spooler event to json")
        return monitoring.addEvent(event)
    }

    fun reportSaveFailure(message: String): Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create("One Analytics", "Unable to save analytic event", message)
        return monitoring.addEvent(event)
    }

    /**
     * Follows the same guard-create-add pattern as the other methods, with the create arguments
     * spread over several lines.
     */
    fun addAppForegroundData(message: String) : Boolean? {
        if (monitoring == null) return null
        val event = MonitoringEvent.create(
            "One Analytics",
            "Unable to add app foreground data",
            message
        )
        return monitoring.addEvent(event)
    }

    companion object
}
