package com.velberen.android.identity.flexiblefixup.webview

internal val cachedStateFunction: () -> Unit = {}
