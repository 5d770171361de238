package com.velberen.android.common.webview

import com.velberen.monitoring.DeveloperError
import com.velberen.monitoring.DeveloperErrorType
import com.velberen.monitoring.Monitoring
import com.velberen.monitoring.MonitoringEvent
import com.velberen.monitoring.MonitoringThrowable

/**
 * Instances of this object are used as a shim for logging monitoring strings using a [com.velberen.monitoring.Monitoring] object that
 * is hidden behind the [com.velberen.ease.environment.di.ClientEnvironmentHolder]
 */
class CertPinnedWebViewMonitoring internal constructor(private val monitoring: Monitoring) {

    /**
     * Creates the monitoring event for a launch URL that could not be found and adds it to the monitoring.
     */
    fun reportMissingLaunchUrl() {
        monitoring.addEvent(MonitoringEvent.create(
            "Certificate Pinning",
            "Internal code errors", "No launch url found"
        ))
    }

    /**
     * Creates the monitoring event for the given throwable and adds it to the monitoring.
     *
     * @param throwable the throwable to report
     */
    fun report(throwable: MonitoringThrowable) {

        monitoring.addEvent(MonitoringEvent.create(
            throwable,
            "Certificate Pinning",
            "Internal code errors"
        ))
    }

    companion object {

        /**
         * Converts an [Exception] to a [MonitoringThrowable]
         *
         * @param e the exception to convert
         * @return the throwable to log via monitoring
         */
        @JvmStatic
        fun toThrowable(e: Exception): MonitoringThrowable {
            return DeveloperError(DeveloperErrorType.DEAD_PATH, e)
        }
    }

}
