package com.velberen.android.identity.silentmobileauth.vendor.internal

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

/**
 * Runs [block] asynchronously in this scope and waits for its result, bounded by [timeoutMilliSeconds]
 * when that is positive.
 * @param block receives a check that tells whether the wait was canceled
 * @param onTimeout supplies the result when the wait is canceled or times out
 */
suspend fun <T> CoroutineScope.asyncWithTimeout(
    timeoutMilliSeconds: Long,
    block: suspend (() -> Boolean) -> T,
    onTimeout: (CancellationException) -> T
): T {
    var isCanceled = false
    val deferred = async {
        block { isCanceled }
    }
    try {
        return if (timeoutMilliSeconds <= 0) {
            deferred.await()
        } else {
            withTimeout(timeoutMilliSeconds) {
                deferred.await()
            }
        }
    } catch (e: CancellationException) {
        isCanceled = true
        return onTimeout(e)
    }
}
