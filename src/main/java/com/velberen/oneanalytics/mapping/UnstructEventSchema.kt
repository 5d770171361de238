/*
 * Pairs an AnalyticSchema with a name that kotlinx.serialization writes and reads under the key
 * "schema" instead of "name".
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnstructEventSchema(
    @SerialName("schema")
    val name: String,
    val analyticSchema: AnalyticSchema
)
