/*
 * Serializes a scrubbing metric record to JSON using default kotlinx Json settings.
 */
package com.velberen.onetag.metric

import kotlinx.serialization.json.Json

internal object MetricsDataConverter {
    @JvmStatic
    fun toJson(data: DataScrubbingMetricData): String {
        return Json.encodeToString(DataScrubbingMetricData.serializer(), data)
    }
}
