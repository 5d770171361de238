/*
 * Runs OTPBaseFragment's static `showAlertDialog$lambda$16` helper with the captured fragment when
 * invoked with no arguments.
 */
package com.velberen.credittracker.precustomerflow

class `OTPBaseFragment$$ExternalSyntheticLambda2`(private val fragment: OTPBaseFragment) : Function0<Unit> {

    override fun invoke() {
        OTPBaseFragment.`showAlertDialog$lambda$16`(fragment)
    }
}
