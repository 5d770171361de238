/*
 * Shows a full-width modal bottom sheet confirming a completed cancellation. A wrapper class holds
 * the sheet state, title and dismiss callback. When it is invoked as a composable lambda, it
 * forwards them to a private body. The body stacks an image, headline, body text, a message given
 * the title, and a button wired to the callback.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.theme.GravityTheme

internal class CancellationCompleteBottomSheetContent(
    private val sheetState: SheetState,
    private val title: String,
    private val dismissAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CancellationCompleteBottomSheetContentBody(
            sheetState = sheetState,
            title = title,
            dismissAction = dismissAction,
        )
    }
}

@Composable
private fun CancellationCompleteBottomSheetContentBody(
    sheetState: SheetState,
    title: String,
    dismissAction: () -> Unit,
) {
    // The caller owns the sheet state, so showing and hiding are driven from outside, and
    // dismissAction reaches only the button.
    ModalBottomSheet(
        // Dismiss requests coming from the sheet itself are ignored.
        onDismissRequest = {},
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = BottomSheetDefaults.ContainerColor,
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = GravityTheme.spacing.medium,
                        end = GravityTheme.spacing.medium,
                    ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Call order sets the top-to-bottom order in the horizontally centered column.
                CancellationCompleteImage()
                CancellationCompleteHeadline()
                CancellationCompleteBody()
                CancellationCompleteMessage(title)
                CancellationCompleteButton(dismissAction)
            }
        },
    )
}
