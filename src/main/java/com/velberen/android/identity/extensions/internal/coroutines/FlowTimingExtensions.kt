package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Typed input, passed on once the user has paused typing for 300 ms (written from the enter-code screen). */
internal fun <T> Flow<T>.debounceInput(): Flow<T> = debounceInternalImpl(300L)

/** The first of each burst of events: events within [windowMillis] of the last one passed on are dropped. */
internal fun <T> Flow<T>.throttleFirst(windowMillis: Long = 500L): Flow<T> = flow {
    var last = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        // Zero means nothing has been emitted yet, so the first value always passes. With 500 ms,
        // values at 1000, 1300 and 1600 emit at 1000 and 1600.
        if (last == 0L || now - last >= windowMillis) {
            last = now
            emit(value)
        }
    }
}

/** Runs work when this scope's job ends (written from the enter-code screen). */
internal class CancellationHandle(private val job: Job?) {
    fun doOnCancel(block: () -> Unit) {
        // Also runs on normal completion; with no Job in the context, block never runs.
        job?.invokeOnCompletion { block() }
    }
}

internal fun CoroutineScope.cancellationHandle(): CancellationHandle = CancellationHandle(coroutineContext[Job])
