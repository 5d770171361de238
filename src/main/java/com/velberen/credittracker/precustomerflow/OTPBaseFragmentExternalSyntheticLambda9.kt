package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda9`(private val fragment: OTPBaseFragment) : Function0<Unit> {

    override fun invoke() {
        // Runs the finish action, as the other finish callback does.
        fragment.handleFinishAction()
    }
}
