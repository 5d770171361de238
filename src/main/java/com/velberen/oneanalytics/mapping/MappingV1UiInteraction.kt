/*
 * Holds one UI interaction as four nullable strings, and the null defaults let serialized input
 * omit any of the keys.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MappingV1UiInteraction(
    val key: String? = null,
    val type: String? = null,
    val detail: String? = null,
    val value: String? = null,
)
