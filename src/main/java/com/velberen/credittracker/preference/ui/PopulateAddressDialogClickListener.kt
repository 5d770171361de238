/*
 * Dialog button listener that passes the dialog to closeDialog.
 */
package com.velberen.credittracker.preference.ui

import android.content.DialogInterface

class PopulateAddressDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The button index i is ignored, so every button acts alike.
        closeDialog(di)
    }
}
