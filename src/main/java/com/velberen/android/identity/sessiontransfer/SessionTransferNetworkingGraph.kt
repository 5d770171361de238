/*
 * Builds the networking layer for session transfer. A request serializer and a response
 * deserializer, each wrapping its own JSON adapter, are created once per graph. They are handed,
 * with the caller's dependencies, to a single SessionTransferRemoteImpl, which is exposed as
 * remote.
 */
package com.velberen.android.identity.sessiontransfer

import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.sessiontransfer.internal.GenerateRequestJsonAdapter
import com.velberen.android.identity.sessiontransfer.internal.GenerateRequestSerializer
import com.velberen.android.identity.sessiontransfer.internal.GenerateResponseDeserializer
import com.velberen.android.identity.sessiontransfer.internal.GenerateSuccessResponseJsonAdapter
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferRemote
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferRemoteImpl
import com.velberen.nucleus.net.NetworkStack

/**
 * The constructor parameters are not kept as properties. They are read only while remote is being
 * built.
 */
internal class SessionTransferNetworkingGraph(
    networkStack: NetworkStack,
    logger: IdentityLogger,
    urls: SessionTransferUrls,
    client: IdentityClient,
    tokenProvider: suspend () -> String,
    dpopSdk: DpopSdk,
    isEnabled: () -> Boolean
) {
    private val serializer = GenerateRequestSerializer(GenerateRequestJsonAdapter())
    private val deserializer = GenerateResponseDeserializer(GenerateSuccessResponseJsonAdapter())
    /**
     * Arguments are passed by position, so this order must follow the constructor of
     * SessionTransferRemoteImpl. Callers see only the SessionTransferRemote interface type.
     */
    val remote: SessionTransferRemote = SessionTransferRemoteImpl(
        networkStack,
        logger,
        client,
        serializer,
        deserializer,
        urls,
        tokenProvider,
        dpopSdk,
        isEnabled
    )
}
