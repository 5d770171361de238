/*
 * Collects the dependencies for contactless reading and, unless a helper is passed in, builds an
 * NfcHelperImpl from them that nfcHelper exposes. The analytics handler is wrapped in
 * ContactlessAnalyticsHandler with the same scope. stringSource and keyPairEventProvider pass
 * through as the nonce and key-pair providers.
 */
package com.velberen.android.identity.contactless.helper

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

class ContactlessHelperGraph(
    var context: Context,
    var nonceRepoFactory: (String) -> NonceRepo,
    var scope: CoroutineScope,
    var logger: IdentityLogger,
    var analyticsHandler: IdentityAnalyticsHandler,
    var dispatchers: IdentityDispatchers,
    var keyPairEventProvider: (suspend (String) -> KeyPairEventHandler?)?,
    var stringSource: (suspend () -> String)?,
    private val helper: NfcHelper = NfcHelperImpl(
        context = context,
        logger = logger,
        analyticsHandler = ContactlessAnalyticsHandler(scope, analyticsHandler),
        nonceRepoFactory = nonceRepoFactory,
        scope = scope,
        nonceProvider = stringSource,
        keyPairProvider = keyPairEventProvider,
    )
) {
    val nfcHelper: NfcHelper
        get() = helper

    companion object
}
