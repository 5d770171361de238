/*
 * A dialog click listener that calls onRationaleConfirmed with the stored activity.
 */
package com.velberen.credittracker.pushnotification.view

import android.content.DialogInterface

class `PushNotificationActivity$$ExternalSyntheticLambda3`(
    private val activity: PushNotificationActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Neither the dialog nor the button index is forwarded, so every button press takes this
        // same path.
        PushNotificationActivity.onRationaleConfirmed(activity)
    }
}
