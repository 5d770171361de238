/*
 * Defers the fragment's getAnalyticsHandler call until invoke, so each invocation asks the
 * fragment for the handler again.
 */
package com.velberen.android.identity.signin.ui

import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler

internal class FullScreenErrorDialogFragmentLambda1(private val fragment: FullScreenErrorDialogFragment) : Function0<InterceptorIdentityAnalyticsHandler> {
    override fun invoke(): InterceptorIdentityAnalyticsHandler = fragment.getAnalyticsHandler()
}
