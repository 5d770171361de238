/*
 * Serializable record of a push notification's identifier and message text.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding accepts input lacking either key.
 */
@Serializable
data class MappingV2PushNotification(
    val notificationId: String? = null,
    val message: String? = null,
)
