/*
 * Holds one data-scrubbing metric record; every field is nullable and serializable to JSON.
 */
package com.velberen.onetag.metric

import kotlinx.serialization.Serializable

@Serializable
internal class DataScrubbingMetricData(
    val scrubbedCount: Int?,
    val appId: String?,
    val dataScrubbingTime: Double?,
    val scrubbedKeys : List<ScrubbedKey>?
)
