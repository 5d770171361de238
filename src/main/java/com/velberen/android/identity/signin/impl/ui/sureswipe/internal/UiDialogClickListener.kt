/*
 * Turns dialog button clicks into a reportClick call on the fragment's Ui, with the stored
 * analytic and the clicked dialog.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.content.DialogInterface
import com.velberen.android.identity.analytics.internal.IdentityAnalytic

internal class UiDialogClickListener(
    private val ui: SureSwipeLockPatternViewFragment.Ui,
    private val analytic: IdentityAnalytic
) :
    DialogInterface.OnClickListener {
    /**
     * Which button was pressed is not passed on.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SureSwipeLockPatternViewFragment.Ui.reportClick(ui, analytic, dialog)
    }
}
