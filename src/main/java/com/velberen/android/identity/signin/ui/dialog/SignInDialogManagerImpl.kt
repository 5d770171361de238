/*
 * Shows dialogs by passing each builder and its tag to the FragmentManager given at construction,
 * which then hosts the dialog.
 */
package com.velberen.android.identity.signin.ui.dialog

import androidx.fragment.app.FragmentManager

import com.velberen.gravity.dialog.GravityDialog

class SignInDialogManagerImpl(private val fragmentManager: FragmentManager): SignInDialogManager {
    override fun show(builder: GravityDialog.Builder, tag: String) {
        builder.show(fragmentManager, tag)
    }
}
