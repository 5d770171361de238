/*
 * Builds the IdentityDispatchers used in production from the kotlinx.coroutines Dispatchers.
 * defaultDispatchers gathers Main, Main.immediate, Default, IO and identityDispatcher(), and
 * createDispatchers passes them by name into IdentityDispatchersImpl.
 */
@file:JvmName("IdentityDispatchersKt")

package com.velberen.android.identity.dispatchers

import com.velberen.android.identity.dispatchers.internal.IdentityDispatchersImpl
import com.velberen.android.identity.dispatchers.internal.identityDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

public fun defaultDispatchers(): IdentityDispatchers = createDispatchers(
    Dispatchers.Main,
    Dispatchers.Main.immediate,
    Dispatchers.Default,
    Dispatchers.IO,
    identityDispatcher()
)

/**
 * The parameters are positional (main, immediate, default, io, unconfined), so swapping two
 * arguments at the call site swaps the dispatchers without any compile error.
 */
private fun createDispatchers(
    main: CoroutineContext,
    immediate: CoroutineContext,
    default: CoroutineContext,
    io: CoroutineContext,
    unconfined: CoroutineContext
): IdentityDispatchers {
    return IdentityDispatchersImpl(
        _main = main,
        _immediate = immediate,
        _default = default,
        _io = io,
        _unconfined = unconfined
    )
}
