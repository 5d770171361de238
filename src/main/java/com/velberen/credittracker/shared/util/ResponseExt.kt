package com.velberen.credittracker.shared.util

import retrofit2.Response

/**
 * Hands a finished call's response on: [onSuccess] for a successful response with a body,
 * [onFailure] for any other response (an empty body or an error status), [onError] when handling
 * it throws.
 */
inline fun <T> Response<T>.handleResponse(
    onSuccess: (Response<T>) -> Unit,
    onFailure: (Response<T>) -> Unit,
    onError: () -> Unit
) {
    try {
        // An exception thrown by onSuccess or onFailure also lands in onError, which doesn't
        // receive the exception.
        if (isSuccessful && body() != null) onSuccess(this) else onFailure(this)
    } catch (e: Exception) {
        onError()
    }
}
