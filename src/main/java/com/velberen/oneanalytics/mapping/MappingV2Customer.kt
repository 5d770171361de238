/*
 * Serializable model holding two optional customer identifiers; either may be missing and decodes
 * as null.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MappingV2Customer(
    @SerialName("alternateCustomerId")
    val alternateCustomerId: String? = null,
    val customerId: String? = null
)
