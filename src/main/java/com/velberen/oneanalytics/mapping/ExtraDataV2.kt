/*
 * Carries four optional strings; fields missing from serialized input decode as null.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class ExtraDataV2(
  val key: String? = null,
  val value: String? = null,
  val label: String? = null,
  val extra: String? = null
)
