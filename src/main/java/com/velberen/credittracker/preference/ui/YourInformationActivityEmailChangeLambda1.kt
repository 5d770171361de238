/*
 * Dialog click listener that passes only the dialog to handleDialogClick; the button index is
 * ignored.
 */
package com.velberen.credittracker.preference.ui

import android.content.DialogInterface

class YourInformationActivityEmailChangeLambda1 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) =
        YourInformationActivityEmailChangeHandler.handleDialogClick(dialog)
}
