/*
 * Supplies request headers as a suspending function: each call fetches a session and passes it,
 * with fixed integers and the truncated current time, to authenticatedHeaders.
 */
package com.velberen.android.identity

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.internal.authenticatedHeaders

internal class CustomNetworkStackWithAuthHeaders(
    private val sessionUseCase: suspend () -> IdentitySession,
) : suspend () -> Map<String, String> {

    /**
     * The helper's result is cast to a string map without checking its entries at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Map<String, String> {
        // A session is requested on every call, since nothing is cached here.
        val session = sessionUseCase()
        // Builds the auth header map from the obtained session.
        return authenticatedHeaders(
            arrayOf<Any?>(session),
            543385694,
            -543385691,
            System.currentTimeMillis().toInt(),
        ) as Map<String, String>
    }
}
