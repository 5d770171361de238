package com.velberen.credittracker.alert.ui

import android.webkit.WebView

// Runs the script once the page's visual state is complete
@Suppress("FunctionName")
internal fun PageFinishedVisualStateCallback(webView: WebView, script: String): WebView.VisualStateCallback {
    return object : WebView.VisualStateCallback() {
        override fun onComplete(requestId: Long) {
            // A null callback discards the script's result; requestId is ignored, so any completed
            // visual state triggers the script.
            webView.evaluateJavascript(script, null)
        }
    }
}
