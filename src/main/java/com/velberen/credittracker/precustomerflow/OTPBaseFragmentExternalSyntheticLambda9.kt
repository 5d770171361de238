package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda9`(private val fragment: OTPBaseFragment) : Function0<Unit> {

    override fun invoke() {
        // Runs a different finish-action handler from the other finish callback.
        OTPBaseFragment.`handleSubmitFinishAction$lambda$21`(fragment)
    }
}
