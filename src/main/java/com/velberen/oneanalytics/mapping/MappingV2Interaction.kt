package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * An interaction definition as represented in the V2 mapping file.
 */
@Serializable
public data class MappingV2Interaction(
  val id: String? = null,
  val elementId: String? = null,
  val pageName: String? = null,
  val value: String? = null
)
