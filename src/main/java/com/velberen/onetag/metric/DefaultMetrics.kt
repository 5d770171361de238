package com.velberen.onetag.metric

import android.util.Log

/**
 * Records OneTag's metrics and errors in the device log.
 */
class DefaultMetrics : Metrics {
    override fun record(metricName: String, data: String) {
        Log.i(TAG, "$metricName: $data")
    }

    override fun recordError(throwable: Throwable, sdkName: String, details: String) {
        Log.e(TAG, "$sdkName: $details", throwable)
    }

    /**
     * Logs the appId in place of data, with the same tag and level as record.
     */
    override fun recordMetric(metricName: String, appId: String) {
        Log.i(TAG, "$metricName: $appId")
    }

    private companion object {
        const val TAG = "OneTag"
    }
}
