/*
 * A no-argument callback that, when invoked, hands its stored activity and
 * ServerErrorArrayLengthError to the activity's static onServerErrorDismissed handler.
 */
package com.velberen.credittracker.pushnotification.view

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent

class `PushNotificationActivity$$ExternalSyntheticLambda6`(
    private val activity: PushNotificationActivity,
    private val error: PushNotificationEvent.ServerErrorArrayLengthError
) : () -> Unit {

    override fun invoke() {
        // Returns Unit, so the handler's result is passed straight through.
        return PushNotificationActivity.onServerErrorDismissed(activity, error)
    }
}
