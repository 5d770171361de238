/*
 * Shows a cancellation dialog for its fragment while a remembered flag is true. Dismiss and
 * confirm both clear the flag first, so the dialog drops out on the next recomposition. Each then
 * runs the fragment's matching callback and dismisses the fragment.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.velberen.credittracker.alert.ui.view.showCancellationDialog

internal class CancellationSomethingWentWrongDialogContent(private val fragment: CancellationSomethingWentWrongDialogFragment) {

    @Composable
    fun Content() {
        // Starts true so the dialog appears on first composition, and keeps its value across
        // recompositions.
        val showDialog = remember { mutableStateOf(true) }

        MaterialTheme {
            if (readFlag(showDialog)) {
                // Keyed on fragment, so the lambda is rebuilt only when a different fragment
                // instance is passed in.
                val onDismiss = remember(fragment) {
                    { dismissFragment(fragment, showDialog) }
                }
                val onConfirm = remember(fragment) {
                    { confirmFragment(fragment, showDialog) }
                }
                showCancellationDialog(
                    onDismiss = onDismiss,
                    onConfirm = onConfirm,
                    dismissible = true,
                    alternateText = CancellationSomethingWentWrongDialogFragment.isCancellable(fragment)
                )
            }
        }
    }

    private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun updateFlag(state: MutableState<Boolean>) = setFlag(state, false)

    private fun dismissFragment(
        fragment: CancellationSomethingWentWrongDialogFragment,
        state: MutableState<Boolean>
    ) {
        updateFlag(state)
        // The callback runs after the flag is cleared and before the fragment is dismissed, and
        // confirmFragment keeps the same order.
        CancellationSomethingWentWrongDialogFragment.onDismissCallback(fragment).invoke()
        fragment.dismiss()
    }

    private fun confirmFragment(
        fragment: CancellationSomethingWentWrongDialogFragment,
        state: MutableState<Boolean>
    ) {
        updateFlag(state)
        CancellationSomethingWentWrongDialogFragment.onConfirmCallback(fragment).invoke()
        fragment.dismiss()
    }

}
