package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/**
 * Renders an FTUX screen through the activity; the changed flags are not used.
 */
class RenderFtuxScreenAction(
    private val activity: FTUXSingleScreenActivity,
    private val painter: Painter,
    private val resourceName: String,
    private val index: Int) : (Composer, Int) -> Unit {
    /**
     * The changed flags are ignored, so recomposition skipping never depends on them.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Painter, resource name and index are fixed at construction and passed unchanged on every
        // invocation.
        FTUXSingleScreenActivity.renderScreen(activity, painter, resourceName, index, composer)
    }
}
