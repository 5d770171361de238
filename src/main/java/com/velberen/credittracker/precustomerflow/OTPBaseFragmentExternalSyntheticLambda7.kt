package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

class `OTPBaseFragment$$ExternalSyntheticLambda7`(
    private val fragment: OTPBaseFragment,
    private val submitState: OTPSubmitState
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Which button was pressed is ignored; every click reaches the same handler.
        OTPBaseFragment.`viewModelCollectSubmitState$lambda$12$lambda$7$lambda$6`(fragment, submitState)
    }
}
