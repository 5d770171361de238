/*
 * Casts its single argument to OTPSubmitState and returns the result of
 * OTPBaseFragment.handleSubmitResult. A mismatched or null argument throws.
 */
package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda3`(private val fragment: OTPBaseFragment) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return fragment.handleSubmitResult(obj as OTPSubmitState)
    }
}
