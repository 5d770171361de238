/*
 * Holds one UI interaction as four optional text fields for kotlinx.serialization.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input that lacks any of these keys.
 */
@Serializable
internal data class MappingV2UiInteraction(
    val name: String? = null,
    val value: String? = null,
    val type: String? = null,
    val details: String? = null
)
