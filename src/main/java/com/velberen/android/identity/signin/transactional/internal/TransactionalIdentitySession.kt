package com.velberen.android.identity.signin.transactional.internal

/**
 * The transactional sign-in's session: unauthenticated until a login succeeds, then the tokens
 * that [TransactionalIdentitySessionRepoImpl] stores and the header helpers read.
 */
sealed class TransactionalIdentitySession {

    object Unauthenticated : TransactionalIdentitySession()

    /**
     * Equality covers all four values, so a change in any token makes a different session.
     */
    data class Authenticated(
        val sessionToken: String,
        val deviceId: String,
        val sessionId: String,
        val siteCatalyst: String,
    ) : TransactionalIdentitySession()
}
