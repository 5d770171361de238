/*
 * A no-argument callback that, when invoked, hands its stored activity and
 * ServiceVersionUpdateRequiredError to the activity's static onUpdateClicked handler.
 */
package com.velberen.credittracker.pushnotification.view

import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent

class `PushNotificationActivity$$ExternalSyntheticLambda7`(
    private val activity: PushNotificationActivity,
    private val error: PushNotificationEvent.ServiceVersionUpdateRequiredError
) : () -> Unit {

    override fun invoke() {
        // Unlike the other error callbacks, this one routes to an update handler rather than a
        // dismissal handler.
        return PushNotificationActivity.onUpdateClicked(activity, error)
    }
}
