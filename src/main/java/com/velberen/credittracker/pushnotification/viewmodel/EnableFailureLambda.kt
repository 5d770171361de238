package com.velberen.credittracker.pushnotification.viewmodel

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState

/**
 * Contains the logic to emit a new state in the case that there is an error received
 */
internal class EnableFailureLambda(
    private val viewModel: PushNotificationViewModel,
    private val error: Throwable
) : (PushNotificationViewState) -> PushNotificationViewState {
    
    override fun invoke(state: PushNotificationViewState): PushNotificationViewState {
        return HandlePushNotificationsEnableFailure1.enableFailureState(viewModel, error, state)
    }
}
