/*
 * Turns a click on a dialog button into InformationDialogFragment.onPrimaryClick for the captured
 * fragment, ignoring both the dialog that fired and the button index.
 */
package com.velberen.android.identity.enrollment.ui.base

import android.content.DialogInterface

class InformationDialogFragmentExternalSyntheticLambda1(private val fragment: InformationDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        InformationDialogFragment.onPrimaryClick(fragment)
    }
}
