/*
 * Emits the state for a successful push notification disable by having the view model's state
 * store apply an update whose result is a newly built state holding a default LoadingState and a
 * PushNotificationDisabledSuccess event.
 */
package com.velberen.credittracker.pushnotification.viewmodel

import com.velberen.credittracker.pushnotification.viewmodel.component.LoadingState
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import com.velberen.credittracker.shared.util.ConsumableEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the new state after push notifications were disabled successfully
 */
internal class HandlePushNotificationsDisableSuccess1(
    private val viewModel: PushNotificationViewModel
) : suspend (CoroutineScope) -> Unit {
    
    private companion object {
        
        /**
         * Builds a new state on every call, so no value from an earlier state is carried into the
         * result.
         */
        private fun createState(): PushNotificationViewState {
            // A default-constructed LoadingState, so whatever loading values the previous state
            // held are dropped.
            val loadingState = LoadingState()
            val event: ConsumableEvent<PushNotificationEvent> =
                ConsumableEvent.createEvent(PushNotificationEvent.PushNotificationDisabledSuccess)
            return PushNotificationViewState(loadingState, event)
        }
        
    }
    
    override suspend fun invoke(scope: CoroutineScope) {
        // The previous state is not used; it is replaced as a whole
        viewModel.stateStore.applyUpdate { createState() }
    }
}
