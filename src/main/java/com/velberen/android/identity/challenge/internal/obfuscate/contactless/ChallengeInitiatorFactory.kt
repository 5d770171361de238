/*
 * Builds a ChallengeInitiator whose provider makes a fresh ContactlessChallenge for every call by
 * reading it from the ChallengeIdGraph for the id it is given.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph

object ChallengeInitiatorFactory {
    // sessionFactory is accepted but not used when building the initiator.
    fun create(
        graphProvider: (String) -> ChallengeIdGraph,
        sessionFactory: suspend (String) -> ChallengeSession
    ): ChallengeInitiator {
        // The id this lambda gets is the token passed to initiateChallenge, so each token gets its
        // own graph lookup.
        return ChallengeInitiator { challengeId ->
            createSession(
                graphProvider = graphProvider,
                challengeId = challengeId
            )
        }
    }

    fun createSession(
        graphProvider: (String) -> ChallengeIdGraph,
        challengeId: String
    ): ContactlessChallenge {
        // graphProvider is called anew for every session, so nothing is cached between ids.
        val challenges = graphProvider(challengeId).read()
        return challenges
    }
}
