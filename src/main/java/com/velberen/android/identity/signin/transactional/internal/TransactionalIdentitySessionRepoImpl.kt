/*
 * Holds a transactional identity session in a state flow that starts unauthenticated and changes
 * only inside one actor coroutine, which handles queued update, invalidate and read intentions one
 * at a time in arrival order. store and clear each launch a coroutine that sends an intention, so
 * they return before the change is applied. fetchSession queues a read that carries a deferred and
 * suspends until the actor completes it.
 */
package com.velberen.android.identity.signin.transactional.internal

import com.velberen.android.identity.signin.transactional.TransactionalIdentitySessionRepo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class TransactionalIdentitySessionRepoImpl(
    coroutineScope: CoroutineScope,
    private val sessionProvider: suspend () -> String,
) : TransactionalIdentitySessionRepo, CoroutineScope by coroutineScope {

    /**
     * Written only by the actor loop; sessionFlow exposes it read-only.
     */
    private val stateFlowMutable =
        MutableStateFlow<TransactionalIdentitySession>(TransactionalIdentitySession.Unauthenticated)
    val sessionFlow: StateFlow<TransactionalIdentitySession> = stateFlowMutable.asStateFlow()

    // All session changes are serialized through this actor.
    private val intentions: SendChannel<Intention> = coroutineScope.actor(capacity = Int.MAX_VALUE) {
        for (intention in channel) {
            when (intention) {
                is Intention.UpdateTransactionalIdentitySession -> {
                    // sessionProvider is awaited inside the loop, so intentions queued after this
                    // one wait until it returns.
                    stateFlowMutable.value = TransactionalIdentitySession.Authenticated(
                        intention.preRegistrationToken,
                        sessionProvider(),
                        intention.webIdentity,
                        intention.siteCatalyst
                    )
                }

                is Intention.GetTransactionalIdentitySession -> {
                    // The reply reflects every intention handled before this one.
                    intention.deferred.complete(sessionFlow.value)
                }
                Intention.InvalidateTransactionalIdentitySession -> {
                    stateFlowMutable.value = TransactionalIdentitySession.Unauthenticated
                }
            }
        }
    }

    override fun store(webIdentity: String, preRegistrationToken: String, siteCatalyst: String) {
        // Callers see the new session on sessionFlow only after the actor processes this
        // intention.
        launch {
            intentions.send(
                Intention.UpdateTransactionalIdentitySession(webIdentity, preRegistrationToken, siteCatalyst)
            )
        }
    }

    override fun clear() {
        launch {
            intentions.send(Intention.InvalidateTransactionalIdentitySession)
        }
    }

    override suspend fun fetchSession(): TransactionalIdentitySession {
        val intent = Intention.GetTransactionalIdentitySession()
        // trySend does not suspend, because the buffer is unbounded.
        intentions.trySend(intent)
        return intent.deferred.await()
    }

    sealed class Intention {
        data class UpdateTransactionalIdentitySession(
            val webIdentity: String,
            val preRegistrationToken: String,
            val siteCatalyst: String
        ) :
            Intention()

        /**
         * Each request gets a fresh deferred by default, which the actor completes once.
         */
        data class GetTransactionalIdentitySession(val deferred: CompletableDeferred<TransactionalIdentitySession> = CompletableDeferred()) : Intention()

        object InvalidateTransactionalIdentitySession : Intention()
    }

    /** The channel every session change goes through (UpdateAfterLoginSuccess queues on it). */
    fun readSessionFlow(): SendChannel<Intention> = intentions
}
