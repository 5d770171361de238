package com.velberen.android.identity.networking.internal

/**
 * What a [SimpleStack] hands back for a request: the server's answer, or the error that kept
 * the request from completing.
 */
sealed class SimpleResponse {

    class Complete(val response: Response) : SimpleResponse() {
        /**
         * Only 2xx counts as success, so 1xx and 3xx answers count as not successful.
         */
        val isSuccessful: Boolean get() = response.code in 200..299
    }

    class Error(val exception: Exception) : SimpleResponse() {
        /**
         * The same object as exception, typed as Throwable.
         */
        val throwable: Throwable get() = exception
    }

    /** The status, headers and body text of an answer. */
    class Response(
        val code: Int,
        val message: String,
        val headers: Map<String, String>,
        val body: String
    )
}
