package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda8`(private val fragment: OTPBaseFragment) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Handles submit states nested inside the outer submit-state collector, and throws on any
        // other type.
        return OTPBaseFragment.`viewModelCollectSubmitState$lambda$12$lambda$11`(fragment, obj as OTPSubmitState)
    }
}
