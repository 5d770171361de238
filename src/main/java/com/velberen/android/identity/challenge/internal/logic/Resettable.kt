/*
 * Declares a single suspending reset operation, so it can only be called from a coroutine or
 * another suspend function.
 */
package com.velberen.android.identity.challenge.internal.logic

internal interface Resettable {
    suspend fun reset()
}
