/*
 * Supplies a CookieManager by delegating each invocation to WebViewWrapper's companion getter.
 */
package com.velberen.android.identity.signin.forgots.webview

import android.webkit.CookieManager

class CookieManagerProvider : () -> CookieManager by WebViewWrapper.Companion::getCookieManager
