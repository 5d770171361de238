/*
 * Turns a wrapper factory into a suspend provider backed by one lazily started Deferred.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.extensions.internal.coroutines.toSuspendFunction
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * A Deferred runs its block at most once, so constructOptimizely runs only after the coroutine
 * starts, and never more than once.
 */
internal fun provideOptimizelyLazily(
    scope: CoroutineScope,
    constructOptimizely: () -> OptimizelyWrapper
): suspend () -> OptimizelyWrapper =
    // The wrapper is built in a lazily started coroutine of [scope].
    scope.async(start = CoroutineStart.LAZY) { constructOptimizely() }.toSuspendFunction()
