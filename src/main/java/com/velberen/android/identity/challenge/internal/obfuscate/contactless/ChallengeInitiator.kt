package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import com.velberen.android.identity.contactless.ContactlessInitiateChallengeResult
import com.velberen.android.identity.contactless.ContactlessInitiator

/**
 * Each initiate call asks sessionProvider for a fresh ContactlessInitiator, so no session is held
 * between calls.
 */
class ChallengeInitiator(
    private val sessionProvider: (challengeId: String) -> ContactlessInitiator
) : ContactlessInitiator {
    override suspend fun initiateChallenge(token: String): ContactlessInitiateChallengeResult {
        // The same token serves as the challenge id for lookup and as the argument to initiate.
        val session = sessionProvider(token)
        return session.initiateChallenge(token)
    }
}
