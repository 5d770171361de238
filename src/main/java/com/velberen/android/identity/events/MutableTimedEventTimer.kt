/*
 * Declares the start and stop operations that MutableTimedEvent inherits.
 */
package com.velberen.android.identity.events

interface MutableTimedEventTimer {
    fun start()

    fun stop()
}
