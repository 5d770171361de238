/*
 * Implements IdentityLogger by discarding every message, throwable and level it receives.
 */
package com.velberen.android.identity.logging.extensions

import com.velberen.android.identity.logging.IdentityLogger

class NoOpIdentityLogger : IdentityLogger {
    override fun log(message: String, throwable: Throwable?, level: Int) {
        Unit
    }
}
