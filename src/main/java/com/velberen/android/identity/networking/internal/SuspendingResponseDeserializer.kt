/*
 * Turns a SimpleResponse into a NetworkResponse by running the suspending block on complete
 * responses, and reports parse failures and transport errors as NetworkResponse.Error.
 */
package com.velberen.android.identity.networking.internal

internal open class SuspendingResponseDeserializer<T>(private val block: suspend (SimpleResponse.Complete) -> T) {
    suspend fun deserialize(response: SimpleResponse): NetworkResponse<T> {
        // A SimpleResponse.Error has no response to pass on, so its NetworkResponse.Error gets
        // null there and carries only the exception.
        return when (response) {
            is SimpleResponse.Complete -> {
                // Failures while parsing the body are reported together with the raw response
                try {
                    response.toExpected(block(response))
                } catch (ex: Exception) {
                    NetworkResponse.Error(response.response, ex)
                }
            }
            is SimpleResponse.Error -> NetworkResponse.Error(null, response.exception)
        }
    }
}
