package com.velberen.android.appauth3.common.internal

import com.velberen.android.identity.common.Result

internal inline fun <A> runCatching(block: () -> A): Result<A> {
    return try {
        Result.Expected(block())
    } catch (ex: Throwable) {
        Result.Unexpected(ex)
    }
}
