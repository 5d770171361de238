package com.velberen.android.identity.dispatchers

import kotlin.coroutines.CoroutineContext

/**
 * Abstracts coroutine contexts so callers can receive them from one object rather than referencing
 * Dispatchers directly, and substitute other contexts where needed.
 */
public interface IdentityDispatchers {

    /**
     * The default CoroutineDispatcher that is used
     */
    public val defaultDispatcher: CoroutineContext

    /**
     * The CoroutineDispatcher that is confined to the Main thread.
     */
    public val main: Main

    /**
     * The context used for IO work.
     */
    public val io: CoroutineContext

    /**
     * A context that is not confined to any specific thread.
     */
    public val unconfined: CoroutineContext

    /**
     * A context that behaves like the main-thread context and also carries its immediate variant.
     */
    public interface Main : CoroutineContext
}
