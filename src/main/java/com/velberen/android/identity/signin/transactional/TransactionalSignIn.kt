package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

/**
 * A client facing interface, that enables the caller to execute sign-in
 */
interface TransactionalSignIn {

    /**
     * Attempts to provide an active session
     */
    suspend fun signIn(): TransactionalIdentitySession
}
