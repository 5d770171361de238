/*
 * Casts its single argument to OTPSendState and returns the result of
 * OTPBaseFragment.handleSendDestinationResult. A mismatched or null argument throws.
 */
package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda5`(private val fragment: OTPBaseFragment) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return fragment.handleSendDestinationResult(obj as OTPSendState)
    }
}
