package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.velberen.credittracker.alert.ui.view.showCancellationDialog

/**
 * The notice that a membership cancellation failed; its button hands over to the caller's
 * open-alerts action. The experiment flag picks the dialog's alternate text.
 */
class CancellationSomethingWentWrongDialogFragment(
    private val onOpenAlertsButtonPressed: () -> Unit,
    // Taken for the helper's signature; this dialog shows no completion step.
    @Suppress("unused") private val onCancellationCompleteShown: () -> Unit,
    private val shouldTriggerCancellationExperiment: Boolean
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                showCancellationDialog(
                    onDismiss = { dismiss() },
                    onConfirm = {
                        dismiss()
                        onOpenAlertsButtonPressed()
                    },
                    dismissible = isCancelable,
                    alternateText = shouldTriggerCancellationExperiment
                )
            }
        }
}
