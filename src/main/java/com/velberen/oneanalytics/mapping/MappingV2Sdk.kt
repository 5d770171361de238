/*
 * Holds one optional string key and value for kotlinx serialization.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input missing either field.
 */
@Serializable
data class MappingV2Sdk(
    val key: String? = null,
    val value: String? = null
)
