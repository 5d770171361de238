/*
 * Wraps the activity as a no-argument Unit function that runs
 * FixupWebViewBaseActivity.popupWebViewCallback on it.
 */
package com.velberen.android.identity.flexiblefixup.webview

class FixupWebViewBaseActivityExternalSyntheticLambda5(private val activity: FixupWebViewBaseActivity) : Function0<Unit> {
    override fun invoke(): Unit {
        return FixupWebViewBaseActivity.popupWebViewCallback(activity)
    }
}
