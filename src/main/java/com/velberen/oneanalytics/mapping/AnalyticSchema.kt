package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Analytics mapping schema.
 *
 * Holds the schema identifier, serialized under the key "schema", and the mapped analytics [data].
 * [data] is polymorphic over the sealed [AnalyticData] hierarchy.
 */
@Serializable
data class AnalyticSchema(
    var schema: String,
    val data: AnalyticData
)
