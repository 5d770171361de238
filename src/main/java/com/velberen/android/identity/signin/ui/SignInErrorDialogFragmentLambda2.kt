/*
 * Supplies an InterceptorIdentityAnalyticsHandler on demand by passing the captured fragment to
 * SignInErrorDialogFragment.getErrorHandler, so the lookup waits until invoke runs.
 */
package com.velberen.android.identity.signin.ui

import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler

/**
 * Lambda for handling instances of [kotlin.jvm.functions.Function0], Class<> Signature: ()->InterceptorIdentityAnalyticsHandler
 */
internal class SignInErrorDialogFragmentLambda2(private val fragment:SignInErrorDialogFragment):()-> InterceptorIdentityAnalyticsHandler {
    override fun invoke():InterceptorIdentityAnalyticsHandler {
      // Each call repeats the lookup, and nothing is cached here.
      return SignInErrorDialogFragment.getErrorHandler(fragment)
    }
}
