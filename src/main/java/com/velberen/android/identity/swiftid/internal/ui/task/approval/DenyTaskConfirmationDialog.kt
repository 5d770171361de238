/*
 * Asks the user to confirm denying a task and reports what they chose. The continue button, the
 * cancel button and cancelling the dialog all go through trackResult. It sends an analytic action
 * for either button, then hands the result to the view model as a dismissal intention.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.approval

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.design.R as DesignR
import com.velberen.android.identity.swiftid.R
import com.velberen.android.identity.swiftid.internal.analytics.AnalyticConstants
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdDialog

internal class DenyTaskConfirmationDialog : SwiftIdDialog() {

    private lateinit var viewModel: SwiftIdApprovalNeededViewModel

    override val page: IdentityAnalytic.Page = AnalyticConstants.ConfirmTaskDeny.Page()

    override val action: IdentityAnalytic.Action = AnalyticConstants.ConfirmTaskDeny.Action.displayed()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button goes on with the denial and the negative one backs out, so each maps
        // to its own result.
        return AlertDialog.Builder(requireActivity(), DesignR.style.style_1)
            .setTitle(getString(R.string.deny_task_confirmation_title))
            .setMessage(R.string.deny_task_confirmation_message)
            .setPositiveButton(R.string.deny_task_confirmation_continue) { _, _ ->
                trackResult(ConfirmDenyTaskResult.Continue)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                trackResult(ConfirmDenyTaskResult.Cancel)
            }
            .create()
    }

    /**
     * Runs when the dialog is cancelled instead of answered; this is reported as Exit after the
     * base handling.
     */
    override fun onDialogCancelled() {
        super.onDialogCancelled()
        trackResult(ConfirmDenyTaskResult.Exit)
    }

    private fun trackAction(result: ConfirmDenyTaskResult) {
        // Leaving the dialog without a choice is not reported as an action
        val action = when (result) {
            ConfirmDenyTaskResult.Continue -> AnalyticConstants.ConfirmTaskDeny.Action.continueTapped()
            ConfirmDenyTaskResult.Cancel -> AnalyticConstants.ConfirmTaskDeny.Action.cancelTapped()
            ConfirmDenyTaskResult.Exit -> null
        }
        // Only the Exit result leaves action null.
        if (action != null) {
            analytics.track(action)
        }
    }

    /**
     * Tracking runs before dispatch, and the view model receives every result, Exit included.
     */
    private fun trackResult(result: ConfirmDenyTaskResult) {
        trackAction(result)
        viewModel.dispatch(SwiftIdApprovalNeededViewModel.Intention.ConfirmDenyTaskDialogDismissed(result))
    }
}
