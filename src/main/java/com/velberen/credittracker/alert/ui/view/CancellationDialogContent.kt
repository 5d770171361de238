/*
 * Captures dismissal settings and flags so that invoking it with a Composer renders the
 * cancellation dialog content.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class CancellationDialogContent(
    private val cancellable: Boolean,
    private val dismissOnClickOutside: Boolean,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is not passed on; only the stored flags reach the renderer.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        showCancellationDialogContent(
            cancellable = cancellable,
            dismissOnClickOutside = dismissOnClickOutside,
            flags = flags,
            composer = composer,
        )
    }
}
