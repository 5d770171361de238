/*
 * Bridges the permission request result to the activity: it passes its stored activity and the
 * result, cast to Boolean, to the static logPermissionResult handler.
 */
package com.velberen.credittracker.pushnotification.view

import androidx.activity.result.ActivityResultCallback

class `PushNotificationActivity$$ExternalSyntheticLambda0`(
    private val activity: PushNotificationActivity
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // A null or non-Boolean result makes this cast throw before the handler runs.
        PushNotificationActivity.logPermissionResult(activity, result as Boolean)
    }
}
