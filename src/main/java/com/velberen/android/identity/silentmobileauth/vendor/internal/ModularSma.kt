package com.velberen.android.identity.silentmobileauth.vendor.internal

import com.velberen.android.identity.silentmobileauth.vendor.AuthenticateResult

/**
 * Entry point of the modular SMA flow.
 */
internal interface ModularSma {

    /**
     * Call to begin the SMA modular flow.
     */
    suspend fun authenticate(
        sessionId: String,
        shouldStop: () -> Boolean
    ): AuthenticateResult
}
