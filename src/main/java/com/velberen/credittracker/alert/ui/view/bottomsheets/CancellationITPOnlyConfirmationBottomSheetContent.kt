/*
 * Builds the body of a bottom sheet with a group of confirmation buttons above a divider and a
 * group of cancellation buttons. Every button passes the sheet state and its callback to
 * scope.hideSheet instead of calling the callback directly.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.theme.GravityTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the composable ColumnScope function type lets an instance be passed wherever sheet
 * content of that type is expected.
 */
internal class CancellationITPOnlyConfirmationBottomSheetContent(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column {
            ConfirmationButtons(
                { scope.hideSheet(sheetState, onConfirm) },
                { scope.hideSheet(sheetState, onDismiss) }
            )
            // Only the divider and cancellation buttons get horizontal theme padding, so the
            // confirmation buttons keep the full width.
            Column(
                modifier = Modifier.padding(
                    start = GravityTheme.spacing.size(),
                    end = GravityTheme.spacing.size()
                )
            ) {
                ConfirmationDivider()
                // The second cancellation action routes to onConfirm, the same callback as the
                // first confirmation button.
                CancellationButtons(
                    { scope.hideSheet(sheetState, onCancel) },
                    { scope.hideSheet(sheetState, onConfirm) }
                )
            }
        }
    }
}
