package com.velberen.android.identity.signin.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.dialog.fragment.api.DialogActionClickListener

/**
 * Lambda for handling instances of [DialogActionClickListener], Class<> Signature: (Dismissible,View)->Kotlin.Unit
 */
class SignInErrorDialogFragmentLambda6(private val activity:FragmentActivity?,private val intent:Intent?,private val fragment:SignInErrorDialogFragment):DialogActionClickListener {
    /**
     * Activity and intent are both nullable and captured when the listener is built; the share
     * handler takes the activity as non-null (createActions passes one) and hands the intent on as is.
     */
    override fun onClick(dismissible:Dismissible, view:View) {
        SignInErrorDialogFragment.shareError(activity, intent, fragment, dismissible, view)
    }
}
