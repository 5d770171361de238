package com.velberen.android.identity.govid.core.net.request.factory.edge.image

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.ellipticCurve.JweImpl
import com.velberen.android.identity.crypto.implementation.utils.ServerPublicJwk
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Encrypts a captured image for the server: a JWE (ECDH-ES with the server's public key) made by
 * the crypto SDK, its compact form as the bytes that are uploaded.
 */
internal class EcdhImageEncryptor(
    private val logger: IdentityLogger,
    private val analyticsHandler: IdentityAnalyticsHandler,
) {
    /**
     * An encryption failure throws here through getOrThrow, so nothing is returned to upload. Each
     * image gets a new JweImpl, and the result's name becomes UTF-8 bytes.
     */
    fun encrypt(image: ByteArray, jwk: ServerPublicJwk): ByteArray =
        JweImpl(jwk, logger, analyticsHandler).encryptPayload(image).getOrThrow().name.toByteArray()
}
