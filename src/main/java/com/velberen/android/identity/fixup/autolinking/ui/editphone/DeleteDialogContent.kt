/*
 * Supplies the single dismiss button for a delete dialog as a composable, which is called like a
 * function with the dialog's button scope; a click sends the DismissDeleteDialog intention to the
 * screen's view model.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.dialog.DialogButtonScope

internal class DeleteDialogContent(
    private val screen: EditPhoneScreen,
) {
    @Composable
    operator fun invoke(scope: DialogButtonScope) {
        with(scope) {
            DialogButton(
                buttonText = AutolinkingGenericComposables.stringResource(R.string.delete_dialog_dismiss),
                onButtonClick = ::dismissDeleteDialog,
            )
        }
    }

    // region Button callbacks

    private fun dismissDeleteDialog() {
        // The view model is looked up through the screen on each click instead of being stored in
        // this class.
        screen.viewModel().sendIntention(
            EditPhoneViewModel.Intention.DismissDeleteDialog,
        )
    }

    // endregion
}
