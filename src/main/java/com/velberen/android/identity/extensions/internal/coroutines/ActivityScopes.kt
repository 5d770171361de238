package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Interface that exposes the saved [CoroutineScope].
 *
 * This interface is used internally and should not declared within business logic code. Please see [CoroutineActivity] to
 * be notified and to restore [CoroutineScope]s when an Activity is created.
 */
@Deprecated(message = "View models have been introduced as ui elements are started/stopped and are now scope driven")
interface ActivityScopes {
    /**
     * The saved [CoroutineScope].
     */
    val scope: CoroutineScope?
}
