/*
 * Invoking this function object runs the wrapper's cookie sync on each call.
 */
package com.velberen.android.identity.signin.forgots.webview

class CookieSyncAction(private val wrapper: WebViewWrapper) : () -> Unit by { wrapper.syncCookies() }
