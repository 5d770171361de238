package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

/**
 * The cast throws if the first argument is null or not a Composer.
 */
class FTUXSingleScreenActivityLambda19(private val activity: FTUXSingleScreenActivity, private val renderIndex: kotlin.Int) : (kotlin.Any?, kotlin.Any?) -> kotlin.Any? {
    // The first argument is the Composer, the second the Int flags, which are not used
    override fun invoke(p0: kotlin.Any?, p1: kotlin.Any?) = FTUXSingleScreenActivity.renderScreenPage(activity, renderIndex, p0 as Composer)
}
