/*
 * Mutable AnalyticData record of optional customer and page fields, each defaulting to null.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization generate a serializer; null defaults allow absent fields when
 * decoding.
 */
@Serializable
data class CustomerData(
    var alternateCustomerId: String? = null,
    var customerKey: String? = null,
    var pageTitle: String? = null,
    var sectionName: String? = null,
    var extraValue: String? = null
) : AnalyticData
