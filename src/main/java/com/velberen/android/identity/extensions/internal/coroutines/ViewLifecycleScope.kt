package com.velberen.android.identity.extensions.internal.coroutines

/**
 * Starts work on each view lifecycle of a fragment, at the given lifecycle state
 * ([ViewLifecycleScopeImpl], from `Fragment.viewLifecycleScope()`).
 */
internal interface ViewLifecycleScope {
    /**
     * Each variant waits until its lifecycle state is reached before running block.
     */
    fun launchWhenCreated(block: suspend LifecycleOwnerCoroutineScope.() -> Unit)

    fun launchWhenStarted(block: suspend LifecycleOwnerCoroutineScope.() -> Unit)

    fun launchWhenResumed(block: suspend LifecycleOwnerCoroutineScope.() -> Unit)
}
