/*
 * Implements sign-in by suspending on the session repo's fetchSession and returning that session
 * unchanged.
 */
package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.signin.networking.internal.LogoutRemote
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession
import kotlinx.coroutines.channels.Channel

internal class TransactionalSignInImpl(
    private val logoutRemote: LogoutRemote,
    private val signOutChannel: Channel<Unit>,
    private val repo: TransactionalSignInRepo,
    private val sessionRepo: TransactionalIdentitySessionRepo
) : TransactionalSignIn {

    /**
     * Makes no network call and shows no UI itself. What session comes back depends wholly on the
     * session repo.
     */
    override suspend fun signIn(): TransactionalIdentitySession {
        return sessionRepo.fetchSession()
    }
}
