package com.velberen.android.identity.fixup.autolinking

import android.content.Context
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import com.velberen.nucleus.net.NetworkStack

/**
 * What the auto-linking graph is built from, as its builder hands it in (written from the builder
 * and the graph). The label names the service that the networking graph calls; the contacts
 * encryptor's public key is a setting of the app (no caller hands one in).
 */
internal class AutolinkingParams(
    val context: Context,
    val keepAlive: KeepAlive,
    val networkStack: NetworkStack,
    val label: String,
    val webViewGraph: FixupWebViewBaseGraph,
    val tag: String,
    val analyticsFunction: suspend () -> OneTagAnalytics,
) {
    /**
     * Read through the context on each access; getString throws Resources.NotFoundException if the
     * resource is absent.
     */
    val encryptionKey: String
        get() = context.getString(R.string.autolinking_encryption_key)
}
