package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class `OTPBaseFragment$$ExternalSyntheticLambda1`(
    private val fragment: OTPBaseFragment,
    private val sendState: OTPSendState
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // The dialog and button index are ignored; every button routed here runs the same handler.
        OTPBaseFragment.`viewModelCollectSendState$lambda$10$lambda$5$lambda$4`(fragment, sendState)
    }
}
