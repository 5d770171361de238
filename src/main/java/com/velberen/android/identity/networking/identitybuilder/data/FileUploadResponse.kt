package com.velberen.android.identity.networking.identitybuilder.data

/** A file upload's answer: where the file now is, or the HTTP error. */
sealed class FileUploadResponse {
    /**
     * url holds the whole success document as text.
     */
    data class Success(val url: String) : FileUploadResponse()

    sealed class Error : FileUploadResponse() {
        /**
         * code is the HTTP status, and the error body is the cause's message.
         */
        data class Unexpected(val code: Int, val cause: Throwable) : Error()
    }
}
