package com.velberen.android.identity.challenge

/** The session the identity calls are made in, as far as the client holds one. */
class IdentitySession(
    val accessToken: String? = null,
    val deviceToken: String? = null,
    val primaryIdentifier: String? = null,
    val fallbackIdentifier: String? = null,
    val sessionId: String? = null,
    val nonce: String? = null
)
