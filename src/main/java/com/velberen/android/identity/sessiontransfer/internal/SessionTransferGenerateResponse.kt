package com.velberen.android.identity.sessiontransfer.internal

/** The server's answer to a session-transfer generate request. */
internal sealed class SessionTransferGenerateResponse {

    /** The transfer was made: its id and the claims payload the target app receives. */
    data class Success(val sessionTransferId: String, val claimsPayload: String) : SessionTransferGenerateResponse()

    /**
     * Only Unexpected carries detail, and its exception may be null.
     */
    sealed class Failure : SessionTransferGenerateResponse() {
        /** The server refused the request (400, 401, 403). */
        object ClientError : Failure()

        /** The server failed (500). */
        object ServerError : Failure()

        /** Any other answer, or one that could not be read. */
        class Unexpected(val exception: Exception? = null) : Failure()
    }
}
