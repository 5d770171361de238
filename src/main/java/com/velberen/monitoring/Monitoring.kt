package com.velberen.monitoring

interface Monitoring {
    fun isEnabled(): Boolean

    /**
     * Records an event; true when it was taken.
     */
    fun addEvent(event: MonitoringEvent): Boolean
}
