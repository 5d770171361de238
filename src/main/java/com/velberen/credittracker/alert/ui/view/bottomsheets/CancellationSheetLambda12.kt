package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

// Restart lambda that re-invokes the bottom sheet composable with the captured arguments
class CancellationSheetLambda12(
    private val onDismiss: () -> Unit,
    private val showClose: Boolean,
    private val showBack: Boolean,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming int is ignored; the captured changed bits and arguments are replayed unchanged
     * on each restart.
     */
    override fun invoke(composer: Composer, realIndex: Int) {
        return cancellationSheetLambda12KtInternalEntry(
            onDismiss,
            showClose,
            showBack,
            changed,
            composer,
        )
    }
}
