package com.velberen.credittracker.ftux.ui

class FTUXSingleScreenActivityLambda17(private val activity: FTUXSingleScreenActivity) : () -> kotlin.Any? {
    /**
     * Returns whatever showFtuxScreen yields for the captured activity, typed as Any?.
     */
    override fun invoke() = FTUXSingleScreenActivity.showFtuxScreen(activity)
}
