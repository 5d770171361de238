/*
 * A dialog click listener that passes the stored activity and the clicked dialog to
 * onRationaleDismissed.
 */
package com.velberen.credittracker.pushnotification.view

import android.content.DialogInterface

class `PushNotificationActivity$$ExternalSyntheticLambda4`(
    private val activity: PushNotificationActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The button index is dropped, so the handler cannot tell which button was pressed.
        PushNotificationActivity.onRationaleDismissed(activity, dialog)
    }
}
