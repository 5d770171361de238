/*
 * Serializable AnalyticData payload of three optional mutable strings, each defaulting to null
 * when absent.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationData(
    var notificationId: String? = null,
    var value: String? = null,
    var pageTitle: String? = null,
) : AnalyticData
