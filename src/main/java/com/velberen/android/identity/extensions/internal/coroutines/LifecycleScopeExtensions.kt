/*
 * Ties coroutine work to Android lifecycles: fragment view owners go to a callback, and flows or
 * blocks run in an owner's lifecycleScope, paused below the named state and cancelled on destroy.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Runs [block] on each view lifecycle owner the fragment publishes. */
internal fun Fragment.observeViewLifecycle(block: (LifecycleOwner) -> Unit) {
    viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
        observeLifecycle(viewLifecycleOwner, block)
    }
}

/**
 * Kotlin lets the plain (LifecycleOwner) -> Unit callback pass as this receiver lambda, so the
 * owner becomes its receiver.
 */
private fun observeLifecycle(viewLifecycleOwner: LifecycleOwner, block: LifecycleOwner.() -> Unit) {
    viewLifecycleOwner.block()
}

/**
 * collect() with no action only drains the flow, so effects must come from upstream operators such
 * as onEach.
 */
internal fun <T> Flow<T>.launchWhenCreatedIn(owner: LifecycleOwner): Job {
    return owner.lifecycleScope.launchWhenCreated {
        this@launchWhenCreatedIn.collect()
    }
}

internal fun LifecycleOwner.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launchWhenCreated(block = block)
}

internal fun LifecycleOwner.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launchWhenStarted(block = block)
}

internal fun <T> Flow<T>.launchWhenStartedIn(owner: LifecycleOwner): Job {
    return owner.lifecycleScope.launchWhenStarted {
        this@launchWhenStartedIn.collect()
    }
}

internal fun <T> Flow<T>.launchWhenResumedIn(owner: LifecycleOwner): Job {
    return owner.lifecycleScope.launchWhenResumed {
        this@launchWhenResumedIn.collect()
    }
}

/**
 * Each call builds a new ViewLifecycleScopeImpl for this fragment.
 */
internal fun Fragment.viewLifecycleScope(): ViewLifecycleScope = ViewLifecycleScopeImpl(this)
