package com.velberen.android.identity.challenge.network.internal

/**
 * The server's answer to a bypass attempt: whether the bypass was accepted.
 */
sealed class ValidateBypassResponse {
    /**
     * Success is the only kind. Its status tells accepted, rejected or expired apart.
     */
    data class Success(val status: PinAcceptanceStatus) : ValidateBypassResponse()
}
