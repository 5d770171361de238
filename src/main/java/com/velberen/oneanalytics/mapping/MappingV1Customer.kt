/*
 * Holds two optional customer identifiers for kotlinx serialization.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Defaults let input omit either key, which then decodes as null.
 */
@Serializable
data class MappingV1Customer(
    val alternateCustomerId: String? = null,
    val secondaryCustomerId: String? = null,
)
