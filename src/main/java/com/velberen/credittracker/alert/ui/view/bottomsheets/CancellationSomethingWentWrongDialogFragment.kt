package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * The notice that a membership cancellation failed; its button hands over to the caller's
 * open-alerts action, its dismissal to the caller's completion action. The experiment flag picks
 * the dialog's alternate text.
 */
class CancellationSomethingWentWrongDialogFragment(
    private val onOpenAlertsButtonPressed: () -> Unit,
    private val onCancellationCompleteShown: () -> Unit,
    private val shouldTriggerCancellationExperiment: Boolean
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CancellationSomethingWentWrongDialogContent(this@CancellationSomethingWentWrongDialogFragment).Content()
            }
        }

    companion object {
        // The content's reads of the fragment: the dismissal's action, the button's action and the
        // experiment flag that picks the dialog's alternate text.
        @JvmStatic
        fun onDismissCallback(fragment: CancellationSomethingWentWrongDialogFragment): () -> Unit =
            fragment.onCancellationCompleteShown

        @JvmStatic
        fun onConfirmCallback(fragment: CancellationSomethingWentWrongDialogFragment): () -> Unit =
            fragment.onOpenAlertsButtonPressed

        /**
         * Returns shouldTriggerCancellationExperiment unchanged. Nothing here decides whether the
         * dialog can be cancelled.
         */
        @JvmStatic
        fun isCancellable(fragment: CancellationSomethingWentWrongDialogFragment): Boolean =
            fragment.shouldTriggerCancellationExperiment
    }
}
