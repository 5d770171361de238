/*
 * Exposes the accessibility manager's touch-exploration setting as a cold flow of booleans. Each
 * collector first gets the current value, then every change reported through a listener that is
 * registered only while that collection is active.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.ArtificialStackFrames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun AccessibilityManager.touchExplorationStateFlow(): Flow<Boolean> {
    val manager = this
    return callbackFlow {
        val channel = channel

        // The listener callback cannot suspend, so it uses trySend, which drops a value when the
        // channel buffer is full instead of blocking.
        val touchExplorationStateChangeListener =
            AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
                channel.trySend(enabled)
            }
        // Emit the current state before listening for changes
        channel.send(manager.isTouchExplorationEnabled)
        manager.addTouchExplorationStateChangeListener(touchExplorationStateChangeListener)
        // Suspends until collection is cancelled or the channel closes, then unregisters the
        // listener so the manager stops holding it.
        awaitClose {
            manager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener)
        }
    }.ArtificialStackFrames()
}
