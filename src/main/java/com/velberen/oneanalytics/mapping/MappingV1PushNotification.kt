/*
 * Serializable push notification record whose id and payload decode as null when absent.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MappingV1PushNotification(
    val notificationId: String? = null,
    val payload: String? = null
)
