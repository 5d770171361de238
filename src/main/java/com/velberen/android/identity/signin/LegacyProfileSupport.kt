package com.velberen.android.identity.signin

/**
 * Support the client gives for profiles saved before the current profile store: the hash that
 * identified such a profile, carried over into a newly created profile.
 */
interface LegacyProfileSupport {
    /**
     * Null when the client has no legacy hash to carry over.
     */
    fun legacyProfileIdHash(): String?
}
