package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.signin.networking.internal.LogoutRemote
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession
import kotlinx.coroutines.channels.Channel

/**
 * Implements sign-in by returning whatever session the session repository supplies.
 */
internal class TransactionalSignInImpl(
    private val logoutRemote: LogoutRemote,
    private val signOutChannel: Channel<Unit>,
    private val repo: TransactionalSignInRepo,
    private val sessionRepo: TransactionalIdentitySessionRepo
) : TransactionalSignIn {

    /**
     * Delegates entirely to the session repository; the logout remote, sign-out channel and
     * sign-in repo are held but not used here.
     */
    override suspend fun signIn(): TransactionalIdentitySession {
        return sessionRepo.fetchSession()
    }

    /** The stored session's tokens as an identity session; none while unauthenticated. */
    override suspend fun currentSession(): IdentitySession? =
        when (val session = sessionRepo.fetchSession()) {
            is TransactionalIdentitySession.Authenticated ->
                IdentitySession(accessToken = session.sessionToken, deviceToken = session.deviceId, sessionId = session.sessionId)
            TransactionalIdentitySession.Unauthenticated -> null
        }
}
