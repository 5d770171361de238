package com.velberen.credittracker.shared.ui.view.modifer

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalView
import com.velberen.credittracker.shared.ui.view.AccessibilityFocusHandler

/**
 * A composable modifier extension that enables auto-scrolling to the focused
 * element through an [AccessibilityFocusHandler] bound to the current view.
 *
 * When [enabled] is false the modifier is returned unchanged.
 */
fun Modifier.autoScrollFocus(enabled: Boolean): Modifier =
    composed {
        if (!enabled) return@composed this

        // LocalView can only be read inside a composition, which is why the body sits in composed
        // rather than building the modifier eagerly.
        val view = LocalView.current

        // This is not wrapped in remember, so create runs again on every recomposition
        // of the modified element.
        val handler = AccessibilityFocusHandler.create(view)

        // The handler builds its modifier on top of the empty receiver supplied by composed
        with(handler) { this@composed.focusScroll() }
    }
