/*
 * Builds one AndroidNfcHelperDelegate from the constructor arguments and answers every NfcHelper
 * call by forwarding it unchanged to that delegate, so all NFC state and behaviour live in the
 * delegate.
 */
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
    nonceProvider: (suspend () -> String?)?,
    keyPairProvider: (suspend (String) -> KeyPairEventHandler?)?
) : NfcHelper {

    /**
     * Created once, while the instance is constructed, with the context value held at that moment;
     * assigning a new value to the context property later does not reach this delegate.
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

    override fun onNewIntent(intent: Intent) = delegate.onNewIntent(intent)

    override fun sendResult(payloadResult: ContactlessPayloadResult) = delegate.sendResult(payloadResult)

    override fun isNfcEnabled(): Boolean = delegate.isNfcEnabled()

    override fun isNfcAvailable(): Boolean = delegate.isNfcAvailable()

    /**
     * Exposes a non-null String, while the nonceProvider handed to the delegate may be null or may
     * return null.
     */
    override suspend fun getNonce(): String = delegate.getNonce()

    /**
     * The returned channel carries ContactlessPayloadResult values, the same type that sendResult
     * accepts.
     */
    override suspend fun enableForegroundDispatch(activity: Activity): ReceiveChannel<ContactlessPayloadResult> =
        delegate.enableForegroundDispatch(activity)

    /**
     * Forwarded with the same activity argument that enableForegroundDispatch takes.
     */
    override fun disableForegroundDispatch(activity: Activity) = delegate.disableForegroundDispatch(activity)
}
