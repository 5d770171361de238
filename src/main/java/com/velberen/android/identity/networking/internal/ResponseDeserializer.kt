/*
 * Turns a SimpleResponse into a NetworkResponse by running a transform on completed responses and
 * passing failures through as errors.
 */
package com.velberen.android.identity.networking.internal

open class ResponseDeserializer<T>(
    private val transform: (SimpleResponse.Complete) -> T
) {
    constructor(adapter: JsonAdapter<out T>) : this({ complete -> adapter.fromJson(complete.response.body) })

    fun deserialize(response: SimpleResponse): NetworkResponse<T> {
        return when (response) {
            is SimpleResponse.Complete -> try {
                response.toExpected(transform(response))
            } catch (e: Exception) {
                // A throwing transform still gives an Error that keeps the received response,
                // while transport errors carry null.
                NetworkResponse.Error(response.response, e)
            }

            is SimpleResponse.Error -> NetworkResponse.Error(null, response.exception)
        }
    }

}
