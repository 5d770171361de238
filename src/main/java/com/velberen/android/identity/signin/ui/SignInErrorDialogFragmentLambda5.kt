package com.velberen.android.identity.signin.ui

import com.velberen.gravity.dialog.GravityDialog

/**
 * Lambda for handling instances of [kotlin.jvm.functions.Function1], Class<> Signature: (GravityDialog$Builder)->Kotlin.Unit
 */
class SignInErrorDialogFragmentLambda5(private val titleText:String,private val messageText:String,private val fragment:SignInErrorDialogFragment,private val buttonText:String):(GravityDialog.Builder)->Unit  {
    /**
     * Holds the title, message and button text plus the fragment until a GravityDialog.Builder is
     * supplied.
     */
    override fun invoke(builder:GravityDialog.Builder):Unit {
        // Arguments keep the constructor's order, with the builder added last, and
        // SignInErrorDialogFragment.configureDialog does the work.
        return SignInErrorDialogFragment.configureDialog(titleText, messageText, fragment, buttonText, builder)
    }
}
