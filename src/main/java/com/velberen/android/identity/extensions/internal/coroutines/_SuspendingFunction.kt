package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

public fun <T> (suspend () -> T).cachedLazy(scope: CoroutineScope): suspend () -> T =
    cached(scope, CoroutineStart.LAZY) { it }

// Runs the receiver once in an async block and hands out a function that awaits the shared result.
private fun <T, R> (suspend () -> T).cached(
        scope: CoroutineScope, start: CoroutineStart, transform: suspend (T) -> R
): suspend () -> R {
    val function = this
    val deferred = scope.async(start = start) {
        val originalValue = function.invoke()
        transform.invoke(originalValue)
    }
    return { deferred.await() }
}
