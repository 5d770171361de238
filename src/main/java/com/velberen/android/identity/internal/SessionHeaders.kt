package com.velberen.android.identity.internal

// The headers that carry the session to the SDK's services (SessionExt). Their names are hidden with
// the SDK's other strings: each header is named after the session value it carries.

/** The header of an authenticated caller: its one-time value (the session's nonce or the device id). */
internal fun authenticatedHeadersUtil(nonce: String): Map<String, String> = mapOf(NONCE to nonce)

/** The headers of a transactional sign-in session. */
internal fun authenticatedTransactionalHeaders(
    sessionId: String,
    deviceId: String,
    sessionToken: String
): Map<String, String> = mapOf(SESSION_ID to sessionId, DEVICE_ID to deviceId, SESSION_TOKEN to sessionToken)

/** The headers of a signed-in session. */
internal fun authenticatedHeaders(sessionId: String, nonce: String): Map<String, String> =
    mapOf(SESSION_ID to sessionId, NONCE to nonce)

private const val NONCE = "nonce"
private const val SESSION_ID = "sessionId"
private const val DEVICE_ID = "deviceId"
private const val SESSION_TOKEN = "sessionToken"
