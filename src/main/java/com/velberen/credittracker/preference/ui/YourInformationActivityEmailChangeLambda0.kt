/*
 * Dialog click listener that sends the clicked dialog to dismissDialog, whichever button was
 * pressed.
 */
package com.velberen.credittracker.preference.ui

import android.content.DialogInterface

class YourInformationActivityEmailChangeLambda0 : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) =
        YourInformationActivityEmailChangeHandler.dismissDialog(di)

}
