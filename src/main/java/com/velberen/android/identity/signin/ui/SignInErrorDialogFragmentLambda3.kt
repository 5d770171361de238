package com.velberen.android.identity.signin.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.dialog.fragment.api.DialogActionClickListener

/**
 * Lambda for handling instances of [DialogActionClickListener], Class<> Signature: (Dismissible,View)->Kotlin.Unit
 */
class SignInErrorDialogFragmentLambda3(private val activity:FragmentActivity?,private val fragment:SignInErrorDialogFragment):DialogActionClickListener {
    /**
     * The activity is nullable and captured at construction; the handler receives it as-is, so a
     * null activity reaches the clipboard copy unchanged.
     */
    override fun onClick(dismissible:Dismissible, view:View) {
         SignInErrorDialogFragment.copyErrorToClipboard(activity, fragment, dismissible, view)
    }
}
