/*
 * Builds the content of a cancellation bottom sheet in Compose. It places a close button at the
 * top, then an inner padded column holding the title and the body. The caller supplies four
 * actions: confirm, secondary, cancel and dismiss. Each one is wrapped in a lambda that sends it
 * through hideSheetCallback with the stored coroutine scope and sheet state before any child
 * composable receives it.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme
import kotlinx.coroutines.CoroutineScope

/**
 * The scope and sheetState are stored once at construction, so every wrapped action acts on the
 * same sheet.
 */
internal class CancellationSheetBodyLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onConfirm: () -> Unit,
    private val showSecondaryButton: Boolean,
    private val secondaryAction: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
    private val showCloseButton: Boolean
) {

    /**
     * Both columns are arranged from the top and aligned to the start. Only the inner column gets
     * spacingXl padding on its start and end, so the close button sits outside that inset.
     */
    @Composable
    public fun invoke(columnScope: ColumnScope) {
        // The close button receives the wrapped onConfirm, not onDismiss. The showSecondaryButton
        // and showCloseButton flags pass unchanged to sheetTitle and sheetBody.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                val hideSheetConfirm: () -> Unit =
                    { hideSheetCallback(onConfirm, this@CancellationSheetBodyLambda.scope, this@CancellationSheetBodyLambda.sheetState) }
                closeButton(hideSheetConfirm)

                Column(
                    modifier = Modifier.padding(
                        start = GravityTheme.spacing.spacingXl.dp,
                        end = GravityTheme.spacing.spacingXl.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        sheetTitle(showSecondaryButton)

                        val hideSheetSecondary: () -> Unit =
                            { hideSheetCallback(secondaryAction, this@CancellationSheetBodyLambda.scope, this@CancellationSheetBodyLambda.sheetState) }
                        val hideSheetCancel: () -> Unit =
                            { hideSheetCallback(onCancel, this@CancellationSheetBodyLambda.scope, this@CancellationSheetBodyLambda.sheetState) }
                        val hideSheetDismiss: () -> Unit =
                            { hideSheetCallback(onDismiss, this@CancellationSheetBodyLambda.scope, this@CancellationSheetBodyLambda.sheetState) }

                        sheetBody(
                            hideSheetSecondary,
                            hideSheetCancel,
                            hideSheetDismiss,
                            showCloseButton,
                            showSecondaryButton
                        )
                    }
                )
            }
        )
    }

    private fun hideSheetCallback(
        action: () -> Unit,
        scope: CoroutineScope,
        sheetState: SheetState
    ) {
        // hideAndThen takes scope and sheetState first and the action last, the reverse of this
        // method's parameter order.
        hideAndThen(scope, sheetState, action)
    }
}
