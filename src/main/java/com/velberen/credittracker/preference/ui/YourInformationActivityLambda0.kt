/*
 * Callable that runs getEmailHint for the activity supplied at construction.
 */
package com.velberen.credittracker.preference.ui

class YourInformationActivityLambda0(private val activity: YourInformationActivity) : () -> Unit {

    override fun invoke() = YourInformationActivity.getEmailHint(activity)

}
