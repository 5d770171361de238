package com.velberen.android.appauth3.common.internal

import com.velberen.android.identity.common.Result

internal inline fun <A> runCatching(block: () -> A): Result<A> {
    return try {
        Result.Expected(block())
    } catch (ex: Throwable) {
        Result.Unexpected(ex)
    }
}

/** The value mapped by [block], or the same error. */
internal inline fun <A, B> Result<A>.map(block: (A) -> B): Result<B> = when (this) {
    is Result.Expected -> Result.Expected(block(value))
    is Result.Unexpected -> this
}

/** The result of [block] on the value, or the same error. */
internal inline fun <A, B> Result<A>.flatMap(block: (A) -> Result<B>): Result<B> = when (this) {
    is Result.Expected -> block(value)
    is Result.Unexpected -> this
}
