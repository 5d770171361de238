/*
 * Binds coroutine scopes to activity lifecycle callbacks: create, start and resume each start a
 * scoper and hand its scope to the matching activity hook, while pause, stop and destroy cancel
 * them. A fourth scoper is handed to onReady by whichever of those three callbacks first sees
 * pendingResume set, and notifyPaused or onDestroy cancels it and sets the flag again.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.os.Bundle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

@Deprecated("Use ViewLifecycleDelegate instead.")
class CoroutineActivityDelegate(
    private val activity: CoroutineActivity, context: CoroutineContext
) : ActivityScopes {
    private val activityScoper = CoroutineScoper(context)
    private val createdScoper = CoroutineScoper(context)
    private val fragmentScoper = CoroutineScoper(context)
    private val destroyedScoper = CoroutineScoper(context)

    override fun getScope(): CoroutineScope = activityScoper.scope

    private fun fragmentScope() = fragmentScoper.scope

    private fun createdScope() = createdScoper.scope

    private fun destroyedScope() = destroyedScoper.scope

    fun onCreate(bundle: Bundle?) {
        activityScoper.start()
        activity.onCreated(getScope(), bundle)
        dispatchPendingResume()
    }

    fun onStart() {
        createdScoper.start()
        activity.onStarted(createdScope())
        dispatchPendingResume()
    }

    // True until the activity has been handed the current scope of destroyedScoper.
    private var pendingResume = true
    fun onResume() {
        fragmentScoper.start()
        activity.onResumed(fragmentScope())
        dispatchPendingResume()
    }

    fun onPause() {
        fragmentScoper.cancel()
    }

    /**
     * Unlike onPause, this cancels only the onReady scope, not the resumed one.
     */
    fun notifyPaused() {
        cancelPending()
    }

    fun onStop() {
        createdScoper.cancel()
    }

    fun onDestroy() {
        activityScoper.cancel()
        cancelPending()
    }

    /**
     * Example: onCreate clears the flag and calls onReady, so the onStart and onResume that follow
     * skip it until cancelPending sets the flag again.
     */
    private fun dispatchPendingResume() {
        if (pendingResume) {
            pendingResume = false
            destroyedScoper.start()
            activity.onReady(destroyedScope())
        }
    }

    private fun cancelPending() {
        destroyedScoper.cancel()
        pendingResume = true
    }
}
