/*
 * Holds every argument for SignInErrorDialogFragment.showErrorDialog until a GravityDialog.Builder
 * arrives, then forwards them with the builder last and returns whatever that call yields.
 */
package com.velberen.android.identity.signin.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.velberen.gravity.dialog.GravityDialog
import kotlin.jvm.internal.Ref

/**
 * Lambda for handling instances of [kotlin.jvm.functions.Function1], Class<> Signature: (GravityDialog$Builder)->Any?
 */
class SignInErrorDialogFragmentLambda8(private val title:String,private val message:String,private val fragment:SignInErrorDialogFragment,private val activity:FragmentActivity?,private val ref:Ref.ObjectRef<*>,private val intent:Intent?,private val index:Int):(GravityDialog.Builder)->Any?  {
    override fun invoke(builder:GravityDialog.Builder):Any? {
        // The ObjectRef field points at the same holder the creator passed in, so any element set
        // through it is seen there too; activity and intent may be null.
        return SignInErrorDialogFragment.showErrorDialog(title, message, fragment, activity, ref, intent, index, builder)
    }
}
