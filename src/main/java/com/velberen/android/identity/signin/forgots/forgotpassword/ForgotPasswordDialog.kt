/*
 * Shows the forgot-password flow as a dialog. A back press does not cancel it: the press is logged
 * through the fragment's companion graph and sent to the fragment's view model as a Dismiss
 * intention.
 */
package com.velberen.android.identity.signin.forgots.forgotpassword

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

internal class ForgotPasswordDialog constructor(
    private val fragment: ForgotPasswordFragment,
    activity: FragmentActivity
) : Dialog(activity, com.velberen.android.identity.signin.forgots.impl.R.style.ArtificialStackFrames) {

    /**
     * This skips super, so closing the dialog is left to the view model.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    // Tracks the back press and asks the view model to dismiss the flow.
    private fun handleBackPress() {

        ForgotPasswordFragment.graph.analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Action.event())
        fragment.viewModel.dispatch(ForgotPasswordViewModel.Intention.Dismiss)

    }
}
