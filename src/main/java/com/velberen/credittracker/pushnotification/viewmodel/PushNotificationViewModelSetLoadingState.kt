/*
 * Records a loading message and flag in the push notification view state by passing the store's
 * current state through applyLoading.
 */
package com.velberen.credittracker.pushnotification.viewmodel

import com.velberen.credittracker.pushnotification.viewmodel.component.LoadingState
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState

internal suspend fun PushNotificationViewModel.setLoadingStateBody(message: Int, isLoading: Boolean) {
    // The lambda's argument is the state that update supplies, and applyLoading wraps message and
    // isLoading into a LoadingState for it.
    modelStoreOf().update { applyLoading(message, isLoading, it) }
}

// Puts a new loading state into the given view state.
private fun applyLoading(message: Int, isLoading: Boolean, state: PushNotificationViewState): PushNotificationViewState =
    PushNotificationViewState.withLoading(state, LoadingState(message, isLoading))
