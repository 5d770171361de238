package com.velberen.credittracker.pushnotification.viewmodel.component

import com.velberen.credittracker.shared.util.ConsumableEvent

/**
 * State of the push notification screen: its loading state and the one-time event to handle.
 */
data class PushNotificationViewState(
    val loading: LoadingState = LoadingState(),
    val event: ConsumableEvent<PushNotificationEvent>? = null
)
