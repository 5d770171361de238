package com.velberen.credittracker.shared.util

import retrofit2.HttpException
import retrofit2.Response

/** Result of a server call: the value it gave, or the error it failed with. */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()

    data class Failure(val error: Throwable) : Resource<Nothing>() {
        val value: Throwable
            get() = error
    }

    companion object {
        /**
         * Success with the transformed body of a successful response; Failure with an
         * [HttpException] for an unsuccessful one or one without a body.
         */
        fun <B, T> bodyOf(response: Response<B>, transform: (B) -> T): Resource<T> {
            val body = response.body()
            // transform runs only for a successful response with a body; anything it throws is not
            // caught here.
            return if (response.isSuccessful && body != null) Success(transform(body)) else Failure(HttpException(response))
        }
    }
}
