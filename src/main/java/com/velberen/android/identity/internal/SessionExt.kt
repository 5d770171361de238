package com.velberen.android.identity.internal

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

/**
 * Returns headers for the given [IdentitySession] when its nonce is non-null.
 *
 * @receiver The [IdentitySession] from which to obtain the nonce.
 * @return A map of headers built from the nonce when it is available, otherwise an empty map.
 */
internal fun IdentitySession.identityHeaders(): Map<String, String> {
    // Copies the property into a local so the null check smart-casts it; a custom getter or
    // mutable property could otherwise change between check and use.
    val nonce = nonce

    // The inner return exits the function directly, so the run block is only reached when the
    // nonce is null.
    return nonce?.let { return authenticatedHeadersUtil(nonce) } ?: run {
        emptyMap()
    }

}

/**
 * Returns headers for the given [TransactionalIdentitySession].
 *
 * When the session is of type [TransactionalIdentitySession.Authenticated], it returns the
 * authenticated headers using its device ID. Otherwise, returns an empty map.
 */
fun TransactionalIdentitySession.transactionalHeaders(): Map<String, String> {
    // Only the Authenticated subtype carries a device ID; every other session yields no headers
    // rather than failing.
    return when (this) {
        is TransactionalIdentitySession.Authenticated -> authenticatedHeadersUtil(deviceId)
        else -> emptyMap()
    }
}

/**
 * Returns session headers for the given [TransactionalIdentitySession].
 *
 * When the session is of type [TransactionalIdentitySession.Authenticated], it returns headers
 * built from its session ID, device ID and session token. Otherwise, returns an empty map.
 */
fun TransactionalIdentitySession.transactionalSessionHeaders(): Map<String, String> {
    return when (this) {
        is TransactionalIdentitySession.Authenticated ->
            authenticatedTransactionalHeaders(sessionId, deviceId, sessionToken)
        else -> emptyMap()
    }
}

/**
 * Returns the session headers for a given [IdentitySession].
 *
 * @receiver The [IdentitySession] from which to obtain the session ID and nonce.
 * @return A map of headers if both values are available; otherwise, an empty map.
 */
internal fun IdentitySession.sessionHeaders(): Map<String, String> = run {
    // Both values are read once into locals so the null checks below smart-cast and the same
    // snapshot is passed on.
    val sessionId = sessionId
    val nonce = nonce

    if (sessionId != null && nonce != null) {
        authenticatedHeaders(sessionId, nonce)
    } else {

        emptyMap()
    }
}
