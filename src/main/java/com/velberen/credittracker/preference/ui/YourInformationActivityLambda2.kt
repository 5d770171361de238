/*
 * Dialog click listener that hands its stored activity and the dialog to onDialogButtonClicked.
 */
package com.velberen.credittracker.preference.ui

import android.content.DialogInterface

class YourInformationActivityLambda2(private val activity: YourInformationActivity) : DialogInterface.OnClickListener {
    /**
     * The button index is ignored, so any button gives the same call.
     */
    override fun onClick(di: DialogInterface, i: Int) =
        YourInformationActivity.onDialogButtonClicked(activity, di)
}
