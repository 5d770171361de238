/*
 * Stores the five contexts given at construction and exposes them through the IdentityDispatchers
 * properties. defaultDispatcher, io and unconfined return their stored context unchanged. main is
 * a wrapper that acts as the main context for every CoroutineContext operation and holds the
 * immediate context in a separate mutable property.
 */
package com.velberen.android.identity.dispatchers.internal

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import kotlin.coroutines.CoroutineContext

internal class IdentityDispatchersImpl(
    _main: CoroutineContext,
    _immediate: CoroutineContext,
    private val _default: CoroutineContext,
    private val _io: CoroutineContext,
    private val _unconfined: CoroutineContext,
) : IdentityDispatchers {

    // Delegates every context operation to the main context while keeping the immediate one alongside.
    override val main: IdentityDispatchers.Main = object : IdentityDispatchers.Main {
        private val _base = _main

        var immediate: CoroutineContext = _immediate

        // The result is the plain main context combined with the argument, not a Main wrapper, so
        // the immediate context is not carried into the combined context.
        override fun plus(context: CoroutineContext): CoroutineContext = _base.plus(context)

        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = _base.minusKey(key)

        override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = _base.get(key)

        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            _base.fold(initial, operation)
    }

    override val defaultDispatcher: CoroutineContext get() = _default

    override val io: CoroutineContext get() = _io

    override val unconfined: CoroutineContext get() = _unconfined
}
