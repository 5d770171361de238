package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

/**
 * A client facing interface, that enables the caller to execute sign-in
 */
interface TransactionalSignIn {

    /**
     * Attempts to provide an active session
     */
    suspend fun signIn(): TransactionalIdentitySession

    /** The session a transactional sign-in holds now, as the identity headers read it; none before one. */
    suspend fun currentSession(): IdentitySession?
}
