package com.velberen.android.identity.flexiblefixup.webview

import androidx.lifecycle.ViewModel

/**
 * Subclasses must override getCookies; the base call throws NotImplementedError.
 */
internal abstract class FixupBaseViewModel : ViewModel() {
    /**
     * Returns the list of cookies for the [FlexibleFixupWebViewSDK] client.
     */
    open suspend fun getCookies(): List<Cookie> {
        throw NotImplementedError()
    }
}
