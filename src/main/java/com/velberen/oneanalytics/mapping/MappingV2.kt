/*
 * Serializable payload of mapping events with an optional IP address and user agent.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * The null defaults let input without ipAddress or userAgent still decode.
 */
@Serializable
internal data class MappingV2(
    val events: List<MappingV2Event>,
    val ipAddress: String? = null,
    val userAgent: String? = null
)
