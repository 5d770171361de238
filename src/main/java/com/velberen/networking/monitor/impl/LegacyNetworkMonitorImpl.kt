/*
 * Forwards each NetworkMonitor call, with its event and attributes unchanged, to an inner delegate
 * monitor, so the class adds no recording logic of its own.
 */
package com.velberen.networking.monitor.impl

import com.velberen.networking.monitor.NetworkMonitor
import com.velberen.networking.monitor.attributes.DurationAttributes
import com.velberen.networking.monitor.attributes.ErrorAttributes
import com.velberen.networking.monitor.events.DurationEvent
import com.velberen.networking.monitor.events.ErrorEvent

@Deprecated(
    message = "OneAnalytics is the preferred Monitor, therefore Legacy class has been created."
)
public class LegacyNetworkMonitorImpl : NetworkMonitor {

    /**
     * Must be assigned before any record call, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: NetworkMonitor

    /**
     * The overload without attributes maps to the delegate's matching overload.
     */
    override fun recordDuration(event: DurationEvent) {
        delegate.recordDuration(event)
    }

    override fun recordDuration(event: DurationEvent, attributes: DurationAttributes) {
        delegate.recordDuration(event, attributes)
    }

    override fun recordError(event: ErrorEvent, attributes: ErrorAttributes) {
        delegate.recordError(event, attributes)
    }
}
