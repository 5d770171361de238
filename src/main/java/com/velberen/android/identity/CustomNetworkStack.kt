/*
 * Supplies request headers as a string map: each call gets a session from the suspending provider
 * and passes it, with fixed integers and the current time truncated to Int, to sessionHeaders.
 */
package com.velberen.android.identity

import com.velberen.android.identity.internal.sessionHeaders
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

/**
 * Identity Custom Network Stack Implementation
 */
internal class CustomNetworkStack(
    private val transactionalIdentitySessionProvider: suspend () -> TransactionalIdentitySession,
) {

    /**
     * Delegates to fetchHeaders, so the provider runs on every call.
     */
    suspend fun invoke(): Map<String, String> {
        return fetchHeaders()
    }

    private suspend fun fetchHeaders(): Map<String, String> {
        // Nothing is cached here, so each call asks for a session again.
        val session: TransactionalIdentitySession = transactionalIdentitySessionProvider()
        // Resolves the headers of the current session through the session extension dispatcher.
        @Suppress("UNCHECKED_CAST")
        val sessionHeaders: Map<String, String> = sessionHeaders(
            arrayOf<Any?>(session),
            1995649676,
            -1995649675,
            System.currentTimeMillis().toInt(),
        ) as Map<String, String>
        return sessionHeaders
    }
}
