/*
 * Renders an error dialog in a Material theme, and removes its own ComposeView from the parent
 * group when the dialog is confirmed or dismissed.
 */
package com.velberen.credittracker.alert.ui.view

import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class ErrorViewContent(
    private val group: ViewGroup,
    private val view: ComposeView
) {
    @Composable
     fun Content(): Unit =
        MaterialTheme {
            // Confirm and dismiss run the same removal, so either way the dialog closes.
            ItpLiteTsCsSomethingWentWrongDialog(
                onConfirm = { removeComposeViewEntry(group, view) },
                onDismiss = { removeComposeViewEntry(group, view) },
            )
        }

    private fun removeComposeViewEntry(group: ViewGroup, view: ComposeView) {
        group.removeView(view)
    }
}
