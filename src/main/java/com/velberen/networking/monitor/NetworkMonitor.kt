package com.velberen.networking.monitor

import com.velberen.networking.monitor.attributes.DurationAttributes
import com.velberen.networking.monitor.attributes.ErrorAttributes
import com.velberen.networking.monitor.events.DurationEvent
import com.velberen.networking.monitor.events.ErrorEvent
import com.velberen.networking.monitor.impl.LegacyNetworkMonitorImpl

interface NetworkMonitor {

  /**
   * records an Event for duration
   */
  fun recordDuration(event : DurationEvent)

  /**
   * records an Event with extended attributes for duration
   */
  fun recordDuration(event : DurationEvent, attributes : DurationAttributes)

  /**
   * records an Event for an Error
   */
  fun recordError(event : ErrorEvent, attributes : ErrorAttributes)

  /**
   * ERROR level makes any reference to NetworkMonitor.Legacy fail to compile.
   */
  @Deprecated("Legacy companion", ReplaceWith("monitor"), DeprecationLevel.ERROR)
  companion object Legacy: NetworkMonitor {
    // Every call through this companion delegates to this single shared instance.
    private val monitor = LegacyNetworkMonitorImpl()

    /**
     * records an Event for duration
     */
    override fun recordDuration(event: DurationEvent) = monitor.recordDuration(event)

    /**
     * records an Event for an Error
     */
    override fun recordError(event : ErrorEvent, attributes: ErrorAttributes) = monitor.recordError(event, attributes)

    /**
     * records an Event with extended attributes for duration
     */
    override fun recordDuration(event: DurationEvent, attributes: DurationAttributes) = monitor.recordDuration(event, attributes)
  }
}
