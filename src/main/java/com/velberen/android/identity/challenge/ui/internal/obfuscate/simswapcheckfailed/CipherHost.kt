package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent

/**
 * Shorthands for sending common events.
 *
 * These wrappers expose named functions like [enable] and [showMessage] instead of requiring callers to construct
 * and send event objects manually.
 */

/** Returns whether the UI elements are currently enabled */
internal val SimSwapCheckFailedViewModel.isEnabled get() = state.enabled

/** Sends a [SimSwapCheckFailedEvent.SimSwapCheckFailedState] to set the UI enabled state. */
internal fun SimSwapCheckFailedViewModel.disable() = send(SimSwapCheckFailedEvent.SimSwapCheckFailedState(enabled = false))
/**
 * Works on any event callback, including the intent itself, so callers need not build event
 * objects.
 */
internal fun ((SimSwapCheckFailedEvent) -> Unit).enable() = this(SimSwapCheckFailedEvent.SimSwapCheckFailedState(enabled = true))
/**
 * Wraps the text in a ShowMessage event; an empty string is still sent.
 */
internal fun ((SimSwapCheckFailedEvent) -> Unit).showMessage(message: String) = this(SimSwapCheckFailedEvent.ShowMessage(message))
