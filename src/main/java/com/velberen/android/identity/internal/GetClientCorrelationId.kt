package com.velberen.android.identity.internal

/** Supplies the correlation id the SDK sends with a client's requests. */
internal interface GetClientCorrelationId : suspend () -> String {
    /**
     * Suspends, so it can only be called from a coroutine.
     */
    override suspend operator fun invoke(): String
}
