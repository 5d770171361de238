package com.velberen.android.common.webview

/**
 * A marker interface for handlers of certificate errors.
 */
interface CertErrorHandler
