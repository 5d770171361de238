/*
 * Casts its single argument to OTPSubmitState and returns the result of
 * OTPBaseFragment.handleSubmitDestinationResult. A mismatched or null argument throws.
 */
package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda8`(private val fragment: OTPBaseFragment) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return fragment.handleSubmitDestinationResult(obj as OTPSubmitState)
    }
}
