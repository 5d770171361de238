package com.velberen.android.identity.challenge.internal.obfuscate.govid

/**
 * The government-ID selfie challenge of the SDK's session: the gov-ID flow hands in the challenge it
 * runs; [reset] closes and drops it (the SDK's actor resets the session when the client closes a
 * challenge).
 */
internal class GovIdSession {

    private var current: GovIdSelfieChallenge? = null

    /** Makes [challenge] the session's selfie challenge, closing the one it replaces. */
    @Synchronized
    fun start(challenge: GovIdSelfieChallenge) {
        // Compared by identity, so starting the same challenge again does not close the one being
        // kept.
        current?.takeIf { it !== challenge }?.close()
        current = challenge
    }

    @Synchronized
    fun reset() {
        // Locked like start, so a close never interleaves with a replacement; an empty session is
        // left as it is.
        current?.close()
        current = null
    }
}
