package com.velberen.onetag.metric

/**
 * Interface for recording metrics and errors.
 */
interface Metrics {
    fun record(metricName: String, data: String)
    fun recordError(throwable: Throwable, sdkName: String, details: String)
    /**
     * Records a named metric against an app, with no payload beyond the appId.
     */
    fun recordMetric(metricName: String, appId: String)
}
