package com.velberen.android.identity

import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession
import kotlinx.coroutines.CompletableDeferred

// Suspends until the real session provider has been completed, then runs it and returns its session.
internal class IdentitySdkBuilderTransactionalIdentitySessionProvider (
    private val deferredTransactionalIdentitySessionProvider: CompletableDeferred<suspend () -> TransactionalIdentitySession>
) : suspend () -> TransactionalIdentitySession
 {
    override suspend fun invoke(): TransactionalIdentitySession {
        val operation = deferredTransactionalIdentitySessionProvider.await()
        return operation()
    }
}
