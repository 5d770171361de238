/*
 * Renders the page for the captured activity and stateIndex with the given composer; the changed
 * argument is dropped.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

class FTUXSingleScreenPageLambda(
    private val activity: FTUXSingleScreenActivity,
    private val stateIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        FTUXSingleScreenActivity.renderScreenPage(activity, stateIndex, composer)
    }
}
