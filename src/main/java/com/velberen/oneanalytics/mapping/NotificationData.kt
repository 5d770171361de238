/*
 * Carries optional notification text as a serializable AnalyticData record.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null and stays mutable, so callers may set any subset.
 */
@Serializable
data class NotificationData(
        var pageTitle: String? = null,
        var detail: String? = null,
        var outageMessage: String? = null
): AnalyticData
