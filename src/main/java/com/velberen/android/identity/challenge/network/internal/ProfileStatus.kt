package com.velberen.android.identity.challenge.network.internal

/**
 * The status of the customer's profile after a pin check; [key] is the value the responses carry.
 */
enum class ProfileStatus(val key: String) {
    /**
     * LOCKED is the only profile status listed. Any other value has no constant.
     */
    LOCKED("LOCKED")
}
