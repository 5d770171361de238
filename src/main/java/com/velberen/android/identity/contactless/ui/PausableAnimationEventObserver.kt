/*
 * Observer told of each animation event and of pause-state changes.
 */
package com.velberen.android.identity.contactless.ui

internal interface PausableAnimationEventObserver {
    fun onPausedChanged(paused: Boolean)
    fun onEvent(event: AnimationEvent)
}
