/*
 * Turns a dialog action click into a static SignInErrorDialogFragment call, supplying the fragment
 * instance captured when the listener was built.
 */
package com.velberen.android.identity.signin.ui

import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.dialog.fragment.api.DialogActionClickListener

/**
 * Lambda for handling instances of [DialogActionClickListener], Class<> Signature: (Dismissible,View)->Kotlin.Unit
 */
class SignInErrorDialogFragmentLambda0(private val fragment:SignInErrorDialogFragment):DialogActionClickListener {
    override fun onClick(dismissible:Dismissible, view:View) {
        // The captured fragment comes first, ahead of the click arguments.
        SignInErrorDialogFragment.dismissDialog(fragment, dismissible, view)
    }
}
