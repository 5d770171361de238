package com.velberen.credittracker.alert.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Bridge for JS calls.
 * onContentVisible is invoked on a background thread when the web content is ready.
 */
internal class ContentReadyBridge(private val onReady: () -> Unit) {

    /**
     * Only methods with this annotation are callable from page script; without it the page cannot
     * report readiness.
     */
    @JavascriptInterface
    fun onContentVisible() {
        // called on a background thread, so ensure UI work runs on main thread
        Handler(Looper.getMainLooper()).post {
            // Runs once per script call, so repeated calls invoke the callback repeatedly.
            onReady()
        }
    }
}
