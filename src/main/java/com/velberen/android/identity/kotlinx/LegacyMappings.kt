package com.velberen.android.identity.kotlinx

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.common.Result.Expected
import com.velberen.android.identity.common.Result.Unexpected

/**
 * Converts this [kotlin.Result] into a [Result]: a success becomes [Expected],
 * a failure becomes [Unexpected] carrying the exception.
 */
fun <T> kotlin.Result<T>.toResult(): Result<T> {
    val error = exceptionOrNull()
    return if (error == null) Expected(getOrThrow()) else Unexpected(error)
}

/**
 * Converts this [Result] into a [kotlin.Result]: [Expected] becomes a success,
 * [Unexpected] becomes a failure carrying its exception.
 */
fun <T> Result<T>.unwrap(): kotlin.Result<T> {
    return when (this) {
        is Expected -> kotlin.Result.success(value)
        is Unexpected -> kotlin.Result.failure(error)
    }
}
