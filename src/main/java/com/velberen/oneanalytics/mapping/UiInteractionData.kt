package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Serializable data model for a UI interaction analytics event.
 * Only [value] is optional and defaults to null.
 */
@Serializable
data class UiInteractionData(
  var name: String,
  var value: String? = null,
  var elementType: String,
  var elementName: String) : AnalyticData
