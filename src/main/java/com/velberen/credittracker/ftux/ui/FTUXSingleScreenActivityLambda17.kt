package com.velberen.credittracker.ftux.ui

class FTUXSingleScreenActivityLambda17(private val activity: FTUXSingleScreenActivity) : () -> kotlin.Any? {
    /**
     * Returns whatever startFtuxScreen yields for the captured activity, typed as Any?.
     */
    override fun invoke() = FTUXSingleScreenActivity.startFtuxScreen(activity)
}
