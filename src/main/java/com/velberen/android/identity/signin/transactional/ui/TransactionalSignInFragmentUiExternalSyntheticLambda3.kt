/*
 * Click listener that passes its captured checkbox to the Ui's onCheckBoxChanged.
 */
package com.velberen.android.identity.signin.transactional.ui

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox

class TransactionalSignInFragmentUiExternalSyntheticLambda3(
    private val ui: TransactionalSignInFragment.Ui,
    private val box: MaterialCheckBox
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the box given at construction is always the one passed.
     */
    override fun onClick(view: View) =
        ui.onCheckBoxChanged(box)
}
