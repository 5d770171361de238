/*
 * Supplies a JSONObject by delegating each invocation to WebViewWrapper's companion getter.
 */
package com.velberen.android.identity.signin.forgots.webview

import org.json.JSONObject

class JsonObjectProvider : () -> JSONObject by WebViewWrapper.Companion::getJsonObject
