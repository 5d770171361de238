package com.velberen.android.identity.contactless.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * [NfcHelper] that forwards every call to an [AndroidNfcHelperDelegate].
 */
class NfcHelperImpl(
    var context: Context,
    logger: IdentityLogger,
    analyticsHandler: IdentityAnalyticsHandler,
    nonceRepoFactory: (String) -> NonceRepo,
    scope: CoroutineScope,
    nonceProvider: suspend () -> String,
    keyPairProvider: suspend (String) -> KeyPairEventHandler?
) : NfcHelper {

    /**
     * Built once from the constructor arguments, so a later assignment to context does not reach
     * the delegate, which keeps the value it was given here.
     */
    private val delegate = AndroidNfcHelperDelegate(
        context = context,
        logger = logger,
        analyticsHandler = analyticsHandler,
        nonceRepoFactory = nonceRepoFactory,
        scope = scope,
        nonceProvider = nonceProvider,
        keyPairProvider = keyPairProvider
    )

    override fun handleIntent(intent: Intent) = delegate.handleIntent(intent)

    override fun handleResult(result: ContactlessPayloadResult) = delegate.handleResult(result)

    /**
     * A getter rather than a stored value, so each read asks the delegate again and reflects its
     * current state.
     */
    override val isReady: Boolean
        get() = delegate.isReady()

    /**
     * Also re-evaluated on every read instead of cached at construction.
     */
    override val isSupported: Boolean
        get() = delegate.isSupported()

    override suspend fun fetchNonce(): String = delegate.fetchNonce()

    /**
     * Returns the delegate's channel itself, so callers receive its results directly.
     */
    override suspend fun listenForPayloads(activity: Activity): ReceiveChannel<ContactlessPayloadResult> =
        delegate.listenForPayloads(activity)

    override fun disableNfc(activity: Activity) = delegate.disableNfc(activity)
}
