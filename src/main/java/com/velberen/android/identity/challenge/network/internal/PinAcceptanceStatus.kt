package com.velberen.android.identity.challenge.network.internal

/**
 * Whether the server accepted a one-time pin; [key] is the value the responses carry.
 */
enum class PinAcceptanceStatus(val key: String) {
    /**
     * Each key equals its constant's name, so the wire value and the name match exactly.
     */
    ACCEPTED("ACCEPTED"),
    REJECTED("REJECTED"),
    EXPIRED("EXPIRED")
}
