/*
 * Dialog whose back press becomes a DialogDismissed intention for the fragment's view model.
 */
package com.velberen.android.identity.signin.transactional.ui

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

internal class TransactionalSignInFragmentOnCreateDialog(
    private val fragment: TransactionalSignInFragment, activity: FragmentActivity,
    theme: Int
) : Dialog(activity, theme) {
    /**
     * Skips super, so pressing back does not close the dialog by itself.
     */
    override fun onBackPressed() {
        fragment.viewModel.onIntention(TransactionalSignInViewModel.Intention.DialogDismissed)
    }

}
