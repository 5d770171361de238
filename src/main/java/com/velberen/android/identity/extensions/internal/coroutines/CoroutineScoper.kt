package com.velberen.android.identity.extensions.internal.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

@Deprecated("")
class CoroutineScoper(private val context: CoroutineContext) {

    private var scope: CoroutineScope? = null

    /**
     * Starts a new scope when there is none yet or the current one is no longer active.
     */
    fun restartIfInactive() {
        val current = scope
        if (current != null && current.isActive) {
            return
        }
        start()
    }

    fun cancel() {
        // Cancels the Job added in start; the scope is kept, so restartIfInactive sees it inactive
        // and replaces it.
        this.scope?.let { it.coroutineContext[Job]!!.cancel() }
    }

    fun getScope(): CoroutineScope {
        if (scope == null) {
            // Creates the scope lazily but does not restart a cancelled one; callers needing a
            // live scope call restartIfInactive first.
            start()
        }
        return scope!!
    }

    fun start() {
        val job = Job()
        // A fresh Job per start lets one scope be cancelled without cancelling the shared context.
        scope = CoroutineScope(context + job)
    }

}
