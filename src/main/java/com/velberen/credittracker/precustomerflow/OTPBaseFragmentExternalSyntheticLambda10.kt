/*
 * Listens for dialog clicks and runs OTPBaseFragment.handleFinishAction on any click, ignoring the
 * dialog and the button index.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class `OTPBaseFragment$$ExternalSyntheticLambda10`(private val fragment: OTPBaseFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        fragment.handleFinishAction()
    }
}
