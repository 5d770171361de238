/*
 * Shows an alert dialog and turns each way of closing it into a ConfirmExitResult: the negative
 * button gives Stay, the positive button gives Exit, and cancelling gives Cancel. Every result
 * goes through handleResult and onExitResult. That path tracks an analytics action for Exit and
 * Stay only, then dispatches ExitConfirmationDialogDismissed with the result to viewModel.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.approval

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.design.R
import com.velberen.android.identity.swiftid.internal.analytics.AnalyticConstants
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdDialog

/**
 * Confirmation dialog asking the user whether to leave the task approval or stay.
 */
internal class TaskApprovalExitConfirmationDialog : SwiftIdDialog() {

    /**
     * Read only in dismissed, where the !! requires it to be set before any result arrives,
     * otherwise a NullPointerException is thrown.
     */
    private var viewModel: SwiftIdApprovalNeededViewModel? = null

    /**
     * Both are null, so this dialog's tracking happens per result in onExitResult.
     */
    override val page: IdentityAnalytic.Page? = null
    override val action: IdentityAnalytic.Action? = null

    /**
     * Runs the base behaviour first, then reports Cancel, which reaches the view model without an
     * analytics event.
     */
    override fun onDialogCancelled() {
        super.onDialogCancelled()
        notifyCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity(), R.style.style_1)
            .setTitle(com.velberen.android.identity.swiftid.R.string.ICustomTabsServiceStub)
            .setMessage(com.velberen.android.identity.swiftid.R.string.ICustomTabsService)
            .setNegativeButton(com.velberen.android.identity.swiftid.R.string.MediaBrowserCompatItemReceiver) { _, _ ->
                notifyStay()
            }
            .setPositiveButton(com.velberen.android.identity.swiftid.R.string.IconCompatParcelizer) { _, _ ->
                notifyPositive()
            }
            .create()

    private fun notifyCancelled() = handleResult(ConfirmExitResult.Cancel)


    private fun notifyStay() = handleResult(ConfirmExitResult.Stay)


    private fun notifyPositive() = handleResult(ConfirmExitResult.Exit)


    private fun handleResult(result: ConfirmExitResult) {
        onExitResult(result)
    }

    private fun onExitResult(result: ConfirmExitResult) {
        // Cancel maps to null, so only an explicit button choice produces a tracked action.
        val action: IdentityAnalytic.Action? = when (result) {
            ConfirmExitResult.Exit -> AnalyticConstants.TaskApprovalExitConfirmation.Action.exit()
            ConfirmExitResult.Stay -> AnalyticConstants.TaskApprovalExitConfirmation.Action.stay()
            ConfirmExitResult.Cancel -> null
        }
        action?.let {
            analytics.track(it)
        }

        // Runs for every result, whether or not an action was tracked.
        dismissed(result)
    }

    /**
     * Notification that the dialog has been dismissed.
     */
    private fun dismissed(result: ConfirmExitResult) {
        viewModel!!.dispatch(SwiftIdApprovalNeededViewModel.Intention.ExitConfirmationDialogDismissed(result))
    }
}
