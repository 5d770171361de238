package com.velberen.android.identity.common

/**
 * The outcome of an SDK call: the value it expected, or the error that stopped it.
 */
sealed class Result<out T> {

    data class Expected<out T>(val value: T) : Result<T>()

    data class Unexpected(val error: Throwable) : Result<Nothing>() {
        /**
         * Another name for error that returns the same Throwable.
         */
        val throwable: Throwable get() = error
    }
}
