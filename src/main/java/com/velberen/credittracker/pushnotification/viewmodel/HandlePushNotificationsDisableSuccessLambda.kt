package com.velberen.credittracker.pushnotification.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Updates state after a successful disable push notification call
 */
private fun PushNotificationViewModel.handlePushNotificationsDisableSuccess() {
    viewModelScope.launch {
        stateStore.update { state -> state.handleDisableSuccess() }
    }
}
