/*
 * Carries two optional strings through kotlinx.serialization; either may be absent and then
 * defaults to null.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MappingV2UiFeatures(
  val first: String? = null,
  val elementPositions: String? = null
)
