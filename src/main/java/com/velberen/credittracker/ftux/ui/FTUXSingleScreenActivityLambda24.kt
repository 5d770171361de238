/*
 * Passes the stored activity and renderIndex to renderScreenLayout together with a Composer.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

class FTUXSingleScreenActivityLambda24(
    private val activity: FTUXSingleScreenActivity,
    private val renderIndex: Int
) : (Any?, Any?) -> Unit {
    /**
     * The cast throws if p1 is null or not a Composer; p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        FTUXSingleScreenActivity.renderScreenLayout(activity, renderIndex, p1 as Composer)
    }
}
