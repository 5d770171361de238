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
     * The activity is nullable and captured at construction; the handler takes it as non-null (the
     * copy dialog builds this listener with its activity), so a null activity would throw there.
     */
    override fun onClick(dismissible:Dismissible, view:View) {
         SignInErrorDialogFragment.copyErrorToClipboard(activity, fragment, dismissible, view)
    }
}
