package com.velberen.android.identity.challenge.ui.shared

import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the challenge's content [frame] once the challenge is ready; [scope] is the screen's, whose
 * fragments the frame hosts.
 */
fun attachContent(scope: CoroutineScope, frame: FrameLayout) {
    // Only the visibility changes here; the frame keeps whatever content it already holds.
    frame.visibility = View.VISIBLE
}
