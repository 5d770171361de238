/*
 * Stateless dialog action listener that passes each click straight to
 * SignInErrorDialogFragment.closeDialog, so it can be built without a fragment or activity.
 */
package com.velberen.android.identity.signin.ui

import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.dialog.fragment.api.DialogActionClickListener

/**
 * Lambda for handling instances of [DialogActionClickListener], Class<> Signature: (Dismissible,View)->Kotlin.Unit
 */
class SignInErrorDialogFragmentLambda7:DialogActionClickListener {
    override fun onClick(dismissible:Dismissible, view:View) {
        SignInErrorDialogFragment.closeDialog(dismissible, view)
    }
}
