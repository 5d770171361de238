/*
 * Implements SessionTransferRemote by keeping its injected collaborators and deriving two values
 * from them at construction: a class-scoped logger from identityLogger, and a SimpleStack built
 * from networkStack with urls.firstUrl() as its base URL. networkStack and identityLogger are
 * plain constructor parameters, used only while the instance is built and not kept as properties.
 */
package com.velberen.android.identity.sessiontransfer.internal

import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.sessiontransfer.SessionTransferUrls
import com.velberen.nucleus.net.NetworkStack

internal class SessionTransferRemoteImpl(
    networkStack: NetworkStack,
    identityLogger: IdentityLogger,
    private val identityClient: IdentityClient,
    private val requestSerializer: RequestBodySerializer<SessionTransferGenerateRequest>,
    private val responseDeserializer: ResponseDeserializer<SessionTransferGenerateResponse>,
    private val urls: SessionTransferUrls,
    private val tokenProvider: suspend () -> String,
    private val dpopSdk: DpopSdk,
    private val featureCheck: () -> Boolean,
) : SessionTransferRemote {

    /**
     * Tagged with this class's KClass, not the caller's.
     */
    private val logger: ClassLogger = identityLogger.classLogger(SessionTransferRemoteImpl::class)

    /**
     * urls.firstUrl() is read once, here, so later results from it do not change this stack's base
     * URL.
     */
    private val stack: SimpleStack = SimpleStack.builder()
        .baseUrl(urls.firstUrl())
        .networkStack(networkStack)
        .build()

}
