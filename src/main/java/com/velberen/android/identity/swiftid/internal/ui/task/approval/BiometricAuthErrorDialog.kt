package com.velberen.android.identity.swiftid.internal.ui.task.approval

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.swiftid.R
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdActivity
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdDialog

/**
 * Dialog telling the user biometric authentication failed; its only button records an analytics
 * action and hands the exit back to the approval view model.
 */
internal class BiometricAuthErrorDialog :
    SwiftIdDialog() {
    /**
     * The view model is the graph's approval view model. The page and action fields are never set
     * (their analytics names are hidden and no piece holds them), so getPage, getAction and the
     * button throw UninitializedPropertyAccessException.
     */
    private val viewModel: SwiftIdApprovalNeededViewModel by lazy { SwiftIdActivity.component().approvalNeededViewModel() }
    private lateinit var pageValue: IdentityAnalytic.Page
    private lateinit var actionValue: IdentityAnalytic.Action

    override val page: IdentityAnalytic.Page
        get() = pageValue

    override val action: IdentityAnalytic.Action
        get() = actionValue

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        // Alert dialog theme from the design module
        val builder = AlertDialog.Builder(context, 2132083879)
        return builder.setTitle(R.string.na_announceForAccessibility)
            .setMessage(R.string.na_announceForAccessibilityCompat)
            .setPositiveButton(R.string.na_announceForAccessibilityIcs) { dialogInterface, i ->
                trackExit()
            }
            .create()
    }

    /**
     * The action is tracked before the intention is sent.
     */
    private fun trackExit() {
        analytics.track(action)
        viewModel.dispatch(SwiftIdApprovalNeededViewModel.Intention.BiometricAuthErrorDialogExit)
    }
}
