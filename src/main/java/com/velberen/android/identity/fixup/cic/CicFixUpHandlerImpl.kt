/*
 * Answers a FixUp by registering it and its callback with FixUpCallbackRepository, then starting
 * CicWebViewActivity with the uri that registration returns. handleFixUp and the companion
 * dispatch both route to launchWebView.
 */
package com.velberen.android.identity.fixup.cic

import android.content.Context
import androidx.core.util.Consumer
import com.velberen.android.identity.flexiblefixup.AutoFinishingFixUpHandler
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseActivity

/**
 * CicFixUpHandlerImpl provides the FixUp handler implementation for CIC, which
 * displays the FixUp requests in a WebView.
 */
class CicFixUpHandlerImpl(
    private val context: Context,
    private val repository: FixUpCallbackRepository,
) : AutoFinishingFixUpHandler(context) {

    override fun handleFixUp(fixUp: FixUp, callback: Consumer<FixUpResult>) {
        launchWebView(fixUp, callback)
    }

    companion object {
        /**
         * Expects the handler, a [FixUp] and its callback; opens the web view and returns null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, identity: Int): Any? {
            (args[0] as CicFixUpHandlerImpl).launchWebView(
                args[1] as FixUp,
                args[2] as Consumer<FixUpResult>
            )
            // launchWebView yields Unit, so dispatch returns null. Args must be ordered handler,
            // FixUp, callback, or the casts throw.
            return null
        }

        /**
         * Declared in the companion as an extension, yet it can still read the handler's private
         * repository and context.
         */
        private fun CicFixUpHandlerImpl.launchWebView(
            fixUp: FixUp,
            callback: Consumer<FixUpResult>
        ) {
            // Registration happens before the intent is built, so the callback is already recorded
            // under the uri the activity receives.
            val uri = repository.register(fixUp, callback)
            val webViewArgs = FixupWebViewBaseActivity.Args(
                uri,
                CicWebViewActivity::class.java,
                null
            )
            val cicArgs = CicWebViewActivity.Args(webViewArgs)
            val intent = cicArgs.createIntent(context)
            context.startActivity(intent)
        }
    }
}
