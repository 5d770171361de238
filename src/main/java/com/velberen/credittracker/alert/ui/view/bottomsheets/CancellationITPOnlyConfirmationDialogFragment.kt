package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Asks a member with identity protection only to confirm the cancellation: confirm and keep hand
 * over to the caller's actions, the close button and a dismissal only close the sheet.
 */
class CancellationITPOnlyConfirmationDialogFragment(
    // The open-alerts, completion and learn-more actions are taken for the helper's signature;
    // this sheet offers none of them.
    @Suppress("unused") private val onOpenAlertsButtonPressed: () -> Unit,
    @Suppress("unused") private val onCancellationCompleteShown: () -> Unit,
    private val onConfirmCancellation: () -> Unit,
    private val onCancelCancellation: () -> Unit,
    @Suppress("unused") private val onLearnMoreAboutITPSelected: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CancellationITPOnlyConfirmationBottomSheetComposable(
                    onDismiss = { dismiss() },
                    onConfirm = {
                        dismiss()
                        onConfirmCancellation()
                    },
                    onCancel = {
                        dismiss()
                        onCancelCancellation()
                    },
                    onAction = { dismiss() }
                )
            }
        }
}
