/*
 * A dialog click listener that passes its stored callback and the clicked dialog to
 * onDialogConfirmed.
 */
package com.velberen.credittracker.pushnotification.view

import android.content.DialogInterface

class `PushNotificationActivity$$ExternalSyntheticLambda2`(
    private val function: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any () -> Unit fits here, including the error callbacks defined beside this class.
        PushNotificationActivity.onDialogConfirmed(function, dialog)
    }
}
