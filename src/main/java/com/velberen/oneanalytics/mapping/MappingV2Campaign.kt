/*
 * Holds two optional campaign strings read or written through kotlinx.serialization.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either key is absent.
 */
@Serializable
internal data class MappingV2Campaign(
    val impression: String? = null,
    val select: String? = null
)
