/*
 * Combines a LifecycleOwner and a CoroutineScope into one LifecycleOwnerCoroutineScope, forwarding
 * each property to its source whenever it is read.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class LifecycleOwnerCoroutineScopeImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: CoroutineScope
) : LifecycleOwnerCoroutineScope {
    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle

    /**
     * This is a getter rather than a stored value, so each read returns the wrapped scope's
     * current context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
