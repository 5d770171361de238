/*
 * Models a serializable payload: a required list of events plus optional client and tracker
 * metadata.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Defaulted nullable fields let kotlinx.serialization decode input that omits them, leaving them
 * null.
 */
@Serializable
internal data class MappingV1(
    val events: List<MappingV1Event>,
    val ipAddress: String? = null,
    val userAgent: String? = null,
    val trackerNamespace: String? = null,
    val trackerVersion: String? = null,
)
