/*
 * A no-argument callback that, when invoked, hands its stored activity and UnknownError to the
 * activity's static onUnknownErrorDismissed handler.
 */
package com.velberen.credittracker.pushnotification.view

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent

class `PushNotificationActivity$$ExternalSyntheticLambda5`(
    private val activity: PushNotificationActivity,
    private val error: PushNotificationEvent.UnknownError
) : () -> Unit {

    override fun invoke() {
        // Returns Unit, so the handler's result is passed straight through.
        return PushNotificationActivity.onUnknownErrorDismissed(activity, error)
    }
}
