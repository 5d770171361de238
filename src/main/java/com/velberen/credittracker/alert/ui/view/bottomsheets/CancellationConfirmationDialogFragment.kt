package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Asks the member to confirm the membership cancellation: confirm, keep and learn-more hand over
 * to the caller's actions; the experiment flag shows the sheet's second variant.
 */
class CancellationConfirmationDialogFragment(
    // The open-alerts and completion actions are taken for the helper's signature; the completion
    // sheet that uses them is shown by the caller.
    @Suppress("unused") private val onOpenAlertsButtonPressed: () -> Unit,
    @Suppress("unused") private val onCancellationCompleteShown: () -> Unit,
    private val onLearnMoreAboutITPSelected: () -> Unit,
    private val onConfirmCancellation: () -> Unit,
    private val onCancelCancellation: () -> Unit,
    private val shouldTriggerCancellationExperiment: Boolean
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Dismissal, close, confirm and keep all close the dialog first. Learn-more leaves
                // it open. Confirm runs onConfirmCancellation and the tertiary action runs
                // onCancelCancellation, each after dismissal is requested.
                CancellationConfirmationBottomSheetComposable(
                    onDismiss = { dismiss() },
                    onClose = { dismiss() },
                    onConfirm = {
                        dismiss()
                        onConfirmCancellation()
                    },
                    onSecondaryAction = onLearnMoreAboutITPSelected,
                    onTertiaryAction = {
                        dismiss()
                        onCancelCancellation()
                    },
                    enabled = true,
                    showSecondary = shouldTriggerCancellationExperiment
                )
            }
        }
}
