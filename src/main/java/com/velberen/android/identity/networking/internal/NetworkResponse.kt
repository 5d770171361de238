package com.velberen.android.identity.networking.internal

import com.velberen.android.identity.common.Result

/**
 * Unchecked cast: convertResponse passes each payload through unchanged, so an Expected response
 * of T yields a Result of T.
 */
internal fun <T> NetworkResponse<out T>.toResult(): Result<T> = convertResponse(response = this) as Result<T>

private fun convertResponse(response: NetworkResponse<*>):
        Result<*> {
    return when (response) {
        is NetworkResponse.Expected -> Result.Expected(expected = response.keyA)
        is NetworkResponse.Error -> Result.Unexpected(throwable = response.key)
    }
}
