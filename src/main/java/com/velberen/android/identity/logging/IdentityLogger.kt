/*
 * Defines a single logging hook that takes a message, an optional throwable and a numeric level.
 */
package com.velberen.android.identity.logging

interface IdentityLogger {
    fun log(message: String, error: Throwable?, level: Int)
}
