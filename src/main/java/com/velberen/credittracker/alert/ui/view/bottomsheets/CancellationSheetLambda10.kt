/*
 * Captures three callbacks, two Boolean flags and two Int values, then on each invoke passes them
 * in the same order, followed by the Composer, to a package-level entry function.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

// Restart lambda that re-invokes the bottom sheet composable with the captured arguments
class CancellationSheetLambda10(
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val showClose: Boolean,
    private val showBack: Boolean,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * realIndex is ignored, so only the Composer differs between calls.
     */
    override fun invoke(composer: Composer, realIndex: Int) {
        return cancellationSheetLambda10KtInternalEntry(
            onDismiss,
            onCancel,
            onConfirm,
            showClose,
            showBack,
            changed,
            defaultBits,
            composer,
        )
    }
}
