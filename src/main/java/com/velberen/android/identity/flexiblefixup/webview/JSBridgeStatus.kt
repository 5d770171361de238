package com.velberen.android.identity.flexiblefixup.webview

/** How the fix-up web page ended, as it reports it over the JS bridge. */
internal enum class JSBridgeStatus {
    SUCCESS,
    FAILURE,
    CANCEL;

    /**
     * An unknown name makes valueOf throw IllegalArgumentException; nothing maps to a default.
     */
    companion object {
        /** The status named by [value], in any case. */
        fun fromValue(value: String): JSBridgeStatus = valueOf(value.uppercase())
    }
}
