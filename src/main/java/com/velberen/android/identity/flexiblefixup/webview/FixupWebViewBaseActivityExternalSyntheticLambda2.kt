/*
 * Binds the activity into a one-String function, and each call passes the string and that activity
 * to buildFixupCallback.
 */
package com.velberen.android.identity.flexiblefixup.webview

class FixupWebViewBaseActivityExternalSyntheticLambda2(private val activity: FixupWebViewBaseActivity) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        return FixupWebViewBaseActivity.buildFixupCallback(activity, value)
    }
}
