package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

/**
 * Renders an FTUX screen page through the activity; the changed flags are not used.
 */
class RenderScreenPageAction(
    private val activity: FTUXSingleScreenActivity,
    private val index: Int): (Composer, Int) -> Unit {
    /**
     * The changed flags are unused, so the composer alone drives rendering.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The index is fixed at construction and selects the page.
        FTUXSingleScreenActivity.renderScreenPage(activity, index, composer)
    }
}
