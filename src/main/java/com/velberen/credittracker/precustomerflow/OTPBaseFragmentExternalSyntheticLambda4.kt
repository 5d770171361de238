package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda4`(private val fragment: OTPBaseFragment) : Function0<Unit> {

    override fun invoke() {
        // Shares the finish action with the other no-argument callback.
        fragment.handleFinishAction()
    }
}
