package com.velberen.android.identity.dpop.implementation.internal.payload

import java.util.UUID

/**
 * The claims of one DPoP proof; [id] (the proof's unique id) is new for each payload.
 */
internal data class DpopPayload(
    val accessToken: String?,
    val nonce: String,
    val httpMethod: String,
    val issuedAt: Long,
    val isEncrypted: Boolean,
    val httpUri: String,
    val headers: Map<String, String>?,
    val claims: Map<String, Any>?,
    val id: String = UUID.randomUUID().toString(),
)
