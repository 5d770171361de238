/*
 * Captures four strings, an activity and the fragment, so that a one-argument callback can later
 * hand them, with a builder, to the fragment's static error-dialog method.
 */
package com.velberen.android.identity.signin.ui

import androidx.fragment.app.FragmentActivity
import com.velberen.gravity.dialog.GravityDialog

class SignInErrorDialogFragmentExternalSyntheticLambda9(
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val fourthText: String,
    private val activity: FragmentActivity,
    private val fragment: SignInErrorDialogFragment
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The argument is cast to the dialog builder, so any other argument type throws
        // ClassCastException here.
        return SignInErrorDialogFragment.showErrorDialog(this.firstText, this.secondText, this.thirdText, this.fourthText, this.activity, this.fragment, obj as GravityDialog.Builder)
    }
}
