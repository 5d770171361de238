/*
 * Forwards each report of an unresponsive WebView renderer to a caller-supplied callback and
 * ignores the renderer becoming responsive again.
 */
package com.velberen.android.common.webview

import android.webkit.WebView
import android.webkit.WebViewRenderProcess
import android.webkit.WebViewRenderProcessClient

class C1WebViewRendererProcessClient(private val unresponsiveCallback: () -> Unit) :
    WebViewRenderProcessClient() {
    override fun onRenderProcessUnresponsive(view: WebView, renderProcess: WebViewRenderProcess?) {
        // The callback takes no arguments, so the view and render process are not passed on.
        unresponsiveCallback.invoke()
    }

    override fun onRenderProcessResponsive(view: WebView, renderProcess: WebViewRenderProcess?) {
        // no op
    }
}
