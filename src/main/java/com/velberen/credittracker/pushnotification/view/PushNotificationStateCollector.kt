/*
 * Acts as a flow collector that hands every emitted view state to the owning activity, passing it
 * through emit, handleState and renderState in turn.
 */
package com.velberen.credittracker.pushnotification.view

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import kotlinx.coroutines.flow.FlowCollector

internal class PushNotificationStateCollector(
    private val activity: PushNotificationActivity,
) : FlowCollector<PushNotificationViewState> {
    override suspend fun emit(value: PushNotificationViewState) = handleState(value)

    private fun handleState(state: PushNotificationViewState) = renderState(state)

    /**
     * Calls renderLoading before handleEvent, giving both the same state object.
     */
    private fun renderState(state: PushNotificationViewState) {
        activity.renderLoading(state)
        activity.handleEvent(state)
    }
}
