package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.StartChallengeParams

/**
 * Implements the function type so it can be passed wherever a handler taking a session id and
 * start parameters is expected.
 */
class CreateChallengeIdGraphWhenChallengeStarted(
    private val store: ChallengeIdGraphStore
) : (String, StartChallengeParams) -> Unit {

    fun startChallenge(sessionId: String, params: StartChallengeParams) {
        // Saves the parameters in the params cache of that session's graph.
        store.getGraph(sessionId).paramsCache().store(params)
    }

    override fun invoke(sessionId: String, params: StartChallengeParams) = startChallenge(sessionId, params)

}
