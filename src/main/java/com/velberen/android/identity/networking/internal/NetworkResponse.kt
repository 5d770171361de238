package com.velberen.android.identity.networking.internal

import com.velberen.android.identity.common.Result

/**
 * A deserialized answer: the value read from the server's response, or the error met on the
 * way, with the response when there was one.
 */
sealed class NetworkResponse<out T> {

    class Expected<out T>(val value: T, val response: SimpleResponse.Response) : NetworkResponse<T>()

    class Error(val response: SimpleResponse.Response?, val throwable: Throwable) : NetworkResponse<Nothing>() {
        val error: Throwable get() = throwable
    }
}

/**
 * Unchecked cast: convertResponse passes each payload through unchanged, so an Expected response
 * of T yields a Result of T.
 */
internal fun <T> NetworkResponse<out T>.toResult(): Result<T> = convertResponse(response = this) as Result<T>

private fun convertResponse(response: NetworkResponse<*>):
        Result<*> {
    return when (response) {
        is NetworkResponse.Expected -> Result.Expected(response.value)
        is NetworkResponse.Error -> Result.Unexpected(response.throwable)
    }
}
