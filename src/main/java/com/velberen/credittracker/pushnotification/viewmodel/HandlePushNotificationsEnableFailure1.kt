package com.velberen.credittracker.pushnotification.viewmodel

import com.velberen.credittracker.pushnotification.viewmodel.component.LoadingState
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import com.velberen.credittracker.shared.util.ConsumableEvent

/**
 * The state after push notifications could not be enabled: loading is over and the error shows as
 * an event the member can retry from (EnableFailureLambda hands the view model's failure here).
 */
internal object HandlePushNotificationsEnableFailure1 {
    @JvmStatic
    fun enableFailureState(
        viewModel: PushNotificationViewModel,
        error: Throwable,
        state: PushNotificationViewState
    ): PushNotificationViewState =
        state.copy(loading = LoadingState(), event = ConsumableEvent.createEvent(PushNotificationViewModel.createErrorState(error, true)))
}
