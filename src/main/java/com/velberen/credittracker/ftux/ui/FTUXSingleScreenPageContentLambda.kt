/*
 * Renders page content for the captured activity and stateIndex with the given composer; the
 * changed argument is never forwarded.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

class FTUXSingleScreenPageContentLambda(
    private val activity: FTUXSingleScreenActivity,
    private val stateIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        FTUXSingleScreenActivity.renderScreenPageContent(activity, stateIndex, composer)
    }
}
