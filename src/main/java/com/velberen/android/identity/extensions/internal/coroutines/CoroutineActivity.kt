package com.velberen.android.identity.extensions.internal.coroutines

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * Interface that allows for tracking the creation, restore, and destruction of an Activity.
 *
 * Implement this interface to participate in saved [CoroutineScope]
 */
@Deprecated(message = "View models have been introduced as ui elements are started/stopped and are now scope driven")
interface CoroutineActivity {

    /**
     * Callback method triggered when an Activity implementing [CoroutineActivity] has been created.
     *
     * @param scope created [CoroutineScope].
     */
    fun onScopeCreated(scope: CoroutineScope) = Unit

    /**
     * Callback method triggered when an Activity implementing [CoroutineActivity] has been started.
     *
     * @param scope created/restored [CoroutineScope].
     */
    fun onScopeStarted(scope: CoroutineScope) = Unit

    /**
     * Callback method triggered when an Activity implementing [CoroutineActivity] has been restored.
     *
     * @param scope restored [CoroutineScope].
     * @param savedInstanceState Bundle containing the activity's previous state, or null if this was a fresh scope.
     */
    fun onScopeRestored(scope: CoroutineScope, savedInstanceState: Bundle?) = Unit

    /**
     * Callback method triggered when an Activity implementing [CoroutineActivity] has been destroyed.
     *
     * @param scope destroyed [CoroutineScope].
     */
    fun onScopeDestroyed(scope: CoroutineScope) = Unit
}
