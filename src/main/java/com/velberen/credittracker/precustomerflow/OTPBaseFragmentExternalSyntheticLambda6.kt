/*
 * Runs OTPBaseFragment's static `onFailureClicked$lambda$23` helper with the captured fragment
 * when invoked with no arguments.
 */
package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda6`(private val fragment: OTPBaseFragment) : Function0<Unit> {

    override fun invoke() {
        OTPBaseFragment.`onFailureClicked$lambda$23`(fragment)
    }
}
