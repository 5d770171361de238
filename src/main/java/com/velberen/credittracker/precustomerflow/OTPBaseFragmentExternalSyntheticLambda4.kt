package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda4`(private val fragment: OTPBaseFragment) : Function0<Unit> {

    override fun invoke() {
        // Shares the finish-action flow with the other no-argument callback, but targets a
        // separate handler.
        OTPBaseFragment.`handleSubmitFinishAction$lambda$20`(fragment)
    }
}
