package com.velberen.android.identity.challenge.network.internal

/**
 * The server's answer to a tapped contactless card: whether the card was accepted.
 */
sealed class ValidateContactlessResponse {
    /**
     * Success is the only kind. Its status tells accepted, rejected or expired apart.
     */
    data class Success(val status: PinAcceptanceStatus) : ValidateContactlessResponse()
}
