/*
 * When invoked, passes the captured activity to hideFtuxScreen and returns Unit.
 */
package com.velberen.credittracker.ftux.ui

class FTUXSingleScreenActivityLambda18(
    private val activity: FTUXSingleScreenActivity
) : () -> Unit {
    override fun invoke() {
        FTUXSingleScreenActivity.hideFtuxScreen(activity)
    }
}
