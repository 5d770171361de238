/*
 * Holds optional mobile app fields as one kind of analytic data.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that omits any field.
 */
@Serializable
data class MobileAppData(
    var firstValue: String? = null,
    var appVersion: String? = null,
    var packageName: String? = null,
    var pageTitle: String? = null
) : AnalyticData
