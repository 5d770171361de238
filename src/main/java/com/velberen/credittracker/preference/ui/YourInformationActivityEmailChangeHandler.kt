package com.velberen.credittracker.preference.ui

import android.content.DialogInterface

/** The e-mail change dialogs' buttons on the "your information" screen. */
object YourInformationActivityEmailChangeHandler {

    @JvmStatic
    fun dismissDialog(dialog: DialogInterface) {
        // dismiss closes the dialog without running its cancel listener.
        dialog.dismiss()
    }

    @JvmStatic
    fun handleDialogClick(dialog: DialogInterface) {
        // cancel runs the cancel listener, then closes the dialog.
        dialog.cancel()
    }
}

/** Closes the address field of the screen. */
fun closeAddressDialog(activity: YourInformationActivity) {
    // The field closes and the keyboard hides; the kept address stays.
    activity.closeEmailEdit()
}

fun closeDialog(dialog: DialogInterface) {
    dialog.dismiss()
}
