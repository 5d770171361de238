/*
 * Click listener that calls the Ui's onSecondaryButtonClicked on any click, ignoring which view
 * was clicked.
 */
package com.velberen.android.identity.signin.transactional.ui

import android.view.View

class TransactionalSignInFragmentUiExternalSyntheticLambda7(
    private val ui: TransactionalSignInFragment.Ui
) : View.OnClickListener {
    override fun onClick(view: View) =
        ui.onSecondaryButtonClicked()
}
