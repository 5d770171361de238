/*
 * Draws a modal bottom sheet when Compose invokes it with a Composer and change flags, passing
 * onDismiss and sheetState to ModalBottomSheetKt.ICustomTabsCallbackStub. The sheet body is a
 * nested composable lambda that receives the scope, the remaining callbacks, allowDismiss and
 * showSheet.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda that shows the cancellation confirmation modal bottom sheet.
 */
internal class CancellationConfirmationBottomSheetComposable6(
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val onConfirm: () -> Unit,
    private val allowDismiss: Boolean,
    private val onCancel: () -> Unit,
    private val onHide: () -> Unit,
    private val onSecondary: () -> Unit,
    private val showSheet: Boolean
) : Function2<Composer, Int, Unit> {
    /**
     * Forwards both arguments unchanged, so render does all the work.
     */
    override fun invoke(input1: Composer, input2: Int) {
        render(input1, input2)
    }

    private fun render(composer: Composer, changed: Int) {
        // Skip path when no parameter changed
        if ((changed and 3) == 2 && composer.MediaBrowserCompatSearchCallback()) {
            // Reached only when the low two bits of changed equal 2 (for example changed = 6 gives
            // 6 and 3 = 2) and MediaBrowserCompatSearchCallback returns true.
            composer.MediaBrowserCompatMediaItem()
            // Returning here skips building the sheet and its body lambda for this call.
            return
        }
        val color = Color.ICustomTabsService()
        // The body lambda is keyed by the fixed integer -1490500037 and built with the current
        // composer.
        ModalBottomSheetKt.ICustomTabsCallbackStub(
            onDismiss, null, sheetState, 0.0f, false,
            null, color, 0L, 0.0f, 0L, null, null, null,
            ComposableLambdaKt.CoroutineDebuggingKt(
                -1490500037,
                `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1`(
                    scope, sheetState, onConfirm, allowDismiss, onCancel, onHide, onSecondary, showSheet
                ),
                composer
            ),
            composer, 1572864, 3072, 8122
        )
    }
}
