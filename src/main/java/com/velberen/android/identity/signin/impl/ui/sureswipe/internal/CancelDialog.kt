package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

// The theme argument is not used; the dialog always gets a fixed style.
internal class CancelDialog(
    private val fragment: SureSwipeLockPatternViewFragment,
    activity: FragmentActivity,
    theme: Int
) :
    Dialog(activity, 2132083929) {

    override fun onBackPressed() {
        sendCancelIntention()
    }

    private fun sendCancelIntention() {
        val viewModel = SureSwipeLockPatternViewFragment.getViewModel(fragment)
        viewModel.onIntention(SureSwipeEnrollmentViewModel.Intention.CancelButtonClicked)
    }
}
