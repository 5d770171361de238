package com.velberen.android.identity.networking.identitybuilder.internal.impl

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderStatefulApi
import com.velberen.android.identity.networking.identitybuilder.data.FileUploadResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.identitybuilder.internal.FileUploadResponseDeserializer
import com.velberen.android.identity.networking.identitybuilder.internal.IdentityBuilderApiResponseDeserializer
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.SimplerRequest

/**
 * One identity-builder process (the policy's base URL and path): its first request, the requests
 * that continue it and its file uploads, handed on to the identity-builder request layer.
 */
internal class IdentityBuilderStatefulApiImpl(
    stack: SimpleStack,
    fallbackStack: SimpleStack,
    private val baseUrl: String,
    private val sessionId: String,
    private val traceId: String,
    private val checkHttpsEnforcement: Boolean,
    sdkWrapper: DpopSdk,
    sessionIdListener: suspend () -> Boolean,
    logger: IdentityLogger,
) : IdentityBuilderStatefulApi {

    /**
     * Positional order differs from this class's constructor: the fallback stack goes fourth,
     * after sessionIdListener.
     */
    private val api = IdentityBuilderApiImpl(stack, sdkWrapper, sessionIdListener, fallbackStack, logger)

    /**
     * The first request goes to baseUrl with traceId. A fresh deserializer is made per call.
     */
    override suspend fun submit(body: SimplerRequest.Body, headers: Map<String, String>): Result<out IdentityBuilderApiResponse> =
        api.send(body, headers, IdentityBuilderApiResponseDeserializer(), baseUrl, sessionId, traceId, checkHttpsEnforcement)

    /**
     * Continuing requests carry sdkVersion instead of baseUrl and traceId.
     */
    override suspend fun send(body: SimplerRequest.Body, headers: Map<String, String>, sdkVersion: String): Result<out IdentityBuilderApiResponse> =
        api.sendRequest(body, headers, IdentityBuilderApiResponseDeserializer(), sessionId, sdkVersion, checkHttpsEnforcement)

    /**
     * Uploads go to the endpoint given per call, not to baseUrl.
     */
    override suspend fun uploadFile(
        bytes: ByteArray,
        headers: Map<String, String>,
        serviceListener: String,
        endpoint: String,
        mediaType: MediaType
    ): Result<out FileUploadResponse> =
        api.uploadBytes(bytes, headers, serviceListener, endpoint, mediaType, FileUploadResponseDeserializer())
}
