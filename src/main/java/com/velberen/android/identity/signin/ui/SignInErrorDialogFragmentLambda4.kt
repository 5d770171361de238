/*
 * Stateless dialog action listener that sends each click, with its dismissible and view, to
 * SignInErrorDialogFragment.dismissView; it holds no fragment reference.
 */
package com.velberen.android.identity.signin.ui

import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.dialog.fragment.api.DialogActionClickListener

/**
 * Lambda for handling instances of [DialogActionClickListener], Class<> Signature: (Dismissible,View)->Kotlin.Unit
 */
class SignInErrorDialogFragmentLambda4:DialogActionClickListener {
    override fun onClick(dismissible:Dismissible, view:View) {
        SignInErrorDialogFragment.dismissView(dismissible, view)
    }
}
