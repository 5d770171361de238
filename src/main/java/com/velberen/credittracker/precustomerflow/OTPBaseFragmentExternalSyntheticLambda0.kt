/*
 * Passes an untyped one-argument call on to OTPBaseFragment.handleSendCodeResult and returns what
 * that method returns.
 */
package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda0`(private val fragment: OTPBaseFragment) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // If the argument is null or not an OTPSendState, the cast throws.
        return fragment.handleSendCodeResult(obj as OTPSendState)
    }
}
