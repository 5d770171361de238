/*
 * Sends dialog key events to InformationDialogFragment.onDialogKey, passing only the key code, and
 * returns its Boolean so the dialog knows whether the key was consumed.
 */
package com.velberen.android.identity.enrollment.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

class InformationDialogFragmentExternalSyntheticLambda3(private val fragment: InformationDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return InformationDialogFragment.onDialogKey(fragment, keyCode)
    }
}
