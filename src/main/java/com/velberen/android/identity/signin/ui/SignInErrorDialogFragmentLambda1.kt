package com.velberen.android.identity.signin.ui

/**
 * Lambda for handling instances of [kotlin.jvm.functions.Function0], Class<> Signature: ()-> SignInErrorDialogFragment.Args
 */
class SignInErrorDialogFragmentLambda1(private val fragment:SignInErrorDialogFragment):()-> SignInErrorDialogFragment.Args {
    /**
     * Reads args lazily on each call, so the fragment must already hold its arguments when
     * invoked.
     */
    override fun invoke():SignInErrorDialogFragment.Args {
      return SignInErrorDialogFragment.getArgsFor(fragment)
    }
}
