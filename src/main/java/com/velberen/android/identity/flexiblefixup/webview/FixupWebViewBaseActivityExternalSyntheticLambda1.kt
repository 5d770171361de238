/*
 * Turns the held activity into a no-argument function that returns
 * FixupWebViewBaseActivity.finishFlowCallback's result for it.
 */
package com.velberen.android.identity.flexiblefixup.webview

class FixupWebViewBaseActivityExternalSyntheticLambda1(private val activity: FixupWebViewBaseActivity) : Function0<Any?> {
    override fun invoke(): Any? {
        return FixupWebViewBaseActivity.finishFlowCallback(activity)
    }
}
