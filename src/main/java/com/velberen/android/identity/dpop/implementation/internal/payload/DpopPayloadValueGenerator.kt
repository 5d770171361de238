package com.velberen.android.identity.dpop.implementation.internal.payload

internal interface DpopPayloadValueGenerator {

    /**
     * OAuth access token (may be null)
     */
    val accessToken: String?

    /**
     * Server-provided nonce
     */
    val nonce: String

    /**
     * HTTP method for the request
     */
    val httpMethod: String

    /**
     * Issued-at timestamp
     */
    val issuedAt: Long

    /**
     * HTTP URI of the request
     */
    val httpUri: String

    /**
     * Encryption flag
     */
    val isEncrypted: Boolean

    /**
     * Additional HTTP headers (may be empty)
     */
    val headers: Map<String, String>

    /**
     * Additional claims (may be empty)
     */
    val claims: Map<String, Any>
}
