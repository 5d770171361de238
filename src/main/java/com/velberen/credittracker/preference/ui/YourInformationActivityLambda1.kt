/*
 * Dialog click listener tied to one activity that forwards it and the dialog to onDialogClosed.
 */
package com.velberen.credittracker.preference.ui

import android.content.DialogInterface

class YourInformationActivityLambda1(private val activity: YourInformationActivity) : DialogInterface.OnClickListener {

    /**
     * The button index is dropped, so every button ends up in the same handler.
     */
    override fun onClick(di: DialogInterface, i: Int) =
        YourInformationActivity.onDialogClosed(activity, di)

}
