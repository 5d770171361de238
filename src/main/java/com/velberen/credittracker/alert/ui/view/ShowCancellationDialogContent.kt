/*
 * Bundles confirm and dismiss callbacks, dismissal settings and two flag values, then renders the
 * full cancellation dialog with them whenever invoked with a Composer.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

class ShowCancellationDialogContent(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val cancellable: Boolean,
    private val dismissOnClickOutside: Boolean,
    private val flagsA: Int,
    private val flagsB: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored; both flag values come from construction.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        showCancellationDialog(
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            cancellable = cancellable,
            dismissOnClickOutside = dismissOnClickOutside,
            flagsA = flagsA,
            flagsB = flagsB,
            composer = composer,
        )
    }
}
