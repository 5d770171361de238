/*
 * A no-argument callback that, when invoked, hands its stored activity and
 * ServiceNotAvailableError to the activity's static onServiceUnavailableDismissed handler.
 */
package com.velberen.credittracker.pushnotification.view

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent

class `PushNotificationActivity$$ExternalSyntheticLambda1`(
    private val activity: PushNotificationActivity,
    private val error: PushNotificationEvent.ServiceNotAvailableError
) : () -> Unit {

    override fun invoke() {
        // Returns Unit, so the handler's result is passed straight through.
        return PushNotificationActivity.onServiceUnavailableDismissed(activity, error)
    }
}
