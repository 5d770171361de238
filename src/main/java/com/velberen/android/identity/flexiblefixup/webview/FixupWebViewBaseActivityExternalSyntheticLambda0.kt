/*
 * Wraps a FixupWebViewBaseActivity as a no-argument function that yields a ClassLogger from
 * FixupWebViewBaseActivity.createLogger for it.
 */
package com.velberen.android.identity.flexiblefixup.webview

import com.velberen.android.identity.logging.extensions.ClassLogger

class FixupWebViewBaseActivityExternalSyntheticLambda0(private val activity: FixupWebViewBaseActivity) : Function0<ClassLogger> {
    override fun invoke(): ClassLogger {
        return FixupWebViewBaseActivity.createLogger(activity)
    }
}
