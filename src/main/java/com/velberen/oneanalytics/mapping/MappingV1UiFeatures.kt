/*
 * Carries five optional UI feature strings for mapping, serializable through
 * kotlinx.serialization.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Because every field has a default, decoded input may omit any field, leaving it null.
 */
@Serializable
data class MappingV1UiFeatures(
    val elementNames: String? = null,
    val elementPosition: String? = null,
    val pageTitle: String? = null,
    val segment: String? = null,
    val extra: String? = null,
)
