/*
 * Declares storage for a transactional identity session: store its name and two tokens, suspend to
 * fetch a session, or clear it.
 */
package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

interface TransactionalIdentitySessionRepo {
    suspend fun fetchSession(): TransactionalIdentitySession
    fun store(sessionName: String, accessToken: String, sessionToken: String)
    fun clear()
}
