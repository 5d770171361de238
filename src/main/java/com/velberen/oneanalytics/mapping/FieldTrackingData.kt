package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/** This data class defines attributes to populate form data */
@Serializable
data class FieldTrackingData(
    var fieldName: String? = null,
    var formName: String? = null,
    var validitionStatus: Boolean?,
    var validationMessage: String? = null,
) : AnalyticData
