/*
 * Sends a session-update intention built from the stored token, transaction info and profile
 * reference id into the channel returned by the repository's readSessionFlow.
 */
package com.velberen.android.identity.signin.transactional.internal

import kotlinx.coroutines.channels.SendChannel

/**
 * Each invoke sends the same stored values again, so calling it twice can queue two identical
 * updates.
 */
internal class UpdateAfterLoginSuccess(
    private val repo: TransactionalIdentitySessionRepoImpl,
    private val authToken: String,
    private val transactionInfo: String,
    private val profileReferenceId: String
) {
    suspend operator fun invoke() {
        // The channel is fetched on every call rather than cached.
        val channel: SendChannel<TransactionalIdentitySessionRepoImpl.Intention> = repo.readSessionFlow()
        // Queues the update without suspending; the result is ignored
        channel.trySend(
            TransactionalIdentitySessionRepoImpl.Intention.UpdateTransactionalIdentitySession(
                authToken, transactionInfo, profileReferenceId
            )
        )
    }
}
