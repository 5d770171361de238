/*
 * Passes the stored activity and renderIndex to renderScreenContent together with a Composer.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

class FTUXSingleScreenActivityLambda22(
    private val activity: FTUXSingleScreenActivity,
    private val renderIndex: Int
) : (Any?, Any?) -> Unit {
    /**
     * A null or non-Composer p1 makes the cast throw; p2 is unused.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        FTUXSingleScreenActivity.renderScreenContent(activity, renderIndex, p1 as Composer)
    }
}
