/*
 * Calls InformationDialogFragment.onDialogShow when the dialog is shown, passing the AlertDialog
 * captured at construction instead of the DialogInterface given to onShow, so the handler receives
 * the typed dialog.
 */
package com.velberen.android.identity.enrollment.ui.base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class InformationDialogFragmentExternalSyntheticLambda4(
    private val fragment: InformationDialogFragment,
    private val alertDialog: AlertDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        InformationDialogFragment.onDialogShow(fragment, alertDialog)
    }
}
