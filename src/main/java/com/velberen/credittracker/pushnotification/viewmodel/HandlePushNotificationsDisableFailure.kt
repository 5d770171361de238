package com.velberen.credittracker.pushnotification.viewmodel

import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.pushnotification.viewmodel.component.LoadingState
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import com.velberen.credittracker.shared.util.ConsumableEvent
import kotlinx.coroutines.launch

/**
 * Updates state after a failed disable push notification call
 */
private fun PushNotificationViewModel.handlePushNotificationsDisableFailure(error: Throwable) {
    viewModelScope.launch {
        stateStore.applyUpdate { createErrorState(error) }
    }
}

/**
 * Creates an error state for a failed disable push notification call
 */
private fun PushNotificationViewModel.createErrorState(error: Throwable): PushNotificationViewState =
    PushNotificationViewState(
        loading = LoadingState(),
        event = ConsumableEvent.createEvent(PushNotificationViewModel.createErrorState(error, false))
    )
