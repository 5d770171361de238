package com.velberen.android.identity.internal

// The headers that carry the session to the SDK's services (SessionExt). Their names are hidden with
// the SDK's other strings and no piece holds them: building them stops at [hiddenHeaders].

/** The header of an authenticated caller: its one-time value (the session's nonce or the device id). */
internal fun authenticatedHeadersUtil(nonce: String): Map<String, String> = hiddenHeaders()

/** The headers of a transactional sign-in session. */
internal fun authenticatedTransactionalHeaders(
    sessionId: String,
    deviceId: String,
    sessionToken: String
): Map<String, String> = hiddenHeaders()

/** The headers of a signed-in session. */
internal fun authenticatedHeaders(sessionId: String, nonce: String): Map<String, String> = hiddenHeaders()

/**
 * Every header builder above returns this, so each call throws IllegalStateException and none
 * yields a map.
 */
private fun hiddenHeaders(): Map<String, String> =
    hiddenString("the session headers' names are hidden")
