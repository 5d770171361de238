package com.velberen.analytics

import com.velberen.monitoring.Monitoring
import com.velberen.monitoring.MonitoringEvent

/**
 * Every method returns null when no monitoring instance was given, so a null result means nothing
 * was reported, not that reporting failed.
 */
class OneAnalyticsMonitoring(private val monitoring: Monitoring?) {

    fun addAppMetadata(appName: String): Boolean? {
        if (monitoring == null) return null
        // The event built here is not kept or passed on; addEvent receives no argument, so the
        // appName reaches monitoring only if create records it itself.
        MonitoringEvent.createWithDetail("One Analytics", "Failed to add app metadata", appName)
        return monitoring.addEvent()
    }

    fun addDeviceMetadata(deviceType: String): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.createWithDetail("One Analytics", "Failed to add device metadata", deviceType)
        return monitoring.addEvent()
    }

    fun addInteractionMetadata(interactionType: String): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.createWithDetail("One Analytics", "Failed to add interaction metadata", interactionType)
        return monitoring.addEvent()
    }

    /**
     * The detail passed along is the customer id as the caller supplies it; this method applies no
     * hashing of its own.
     */
    fun addCustomerMetadata(customerHashedId: String): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.createWithDetail("One Analytics", "Failed to add customer metadata", customerHashedId)
        return monitoring.addEvent()
    }

    /**
     * Carrier and display failures carry no detail, so they use create rather than
     * createWithDetail.
     */
    fun reportCarrierFailure(): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.create("One Analytics", "Unable to get carrier")
        return monitoring.addEvent()
    }

    fun reportDisplayMetricsFailure(): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.create("One Analytics", "Unable to get display metrics")
        return monitoring.addEvent()
    }

    /**
     * The message is sent as given, with no trimming or length limit applied here.
     */
    fun reportUnexpectedNetworkBody(message: String): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.createWithDetail("One Analytics", "Unexpected network body", message)
        return monitoring.addEvent()
    }

    fun reportSpoolerConversionFailure(): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.create("One Analytics", "Unable to convert spooler event to json")
        return monitoring.addEvent()
    }

    fun reportSaveFailure(message: String): Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.createWithDetail("One Analytics", "Unable to save analytic event", message)
        return monitoring.addEvent()
    }

    /**
     * Same null contract as the other methods: null when monitoring is absent, otherwise the
     * result of addEvent.
     */
    fun addAppForegroundData(message: String) : Boolean? {
        if (monitoring == null) return null
        MonitoringEvent.createWithDetail(
            "One Analytics",
            "Unable to add app foreground data",
            message
        )
        return monitoring.addEvent()
    }

    companion object
}
