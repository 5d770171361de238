package com.velberen.android.identity.flexiblefixup.webview

/** What the fix-up web page sent over the JS bridge: its [status] and the [payload] it carries. */
internal data class JSBridgeResponse(val status: JSBridgeStatus, val payload: String)
