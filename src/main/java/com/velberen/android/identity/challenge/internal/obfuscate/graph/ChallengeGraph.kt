package com.velberen.android.identity.challenge.internal.obfuscate.graph

import android.content.Context
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.ui.ChallengeActivity

/**
 * The challenge SDK's graph: keeps the parameters each started challenge was started with and
 * shows the challenge screen for it.
 */
class ChallengeGraph(private val context: Context) {

    /**
     * Read and written only under this graph's lock. A second start with the same id replaces the
     * earlier params.
     */
    private val startParams = mutableMapOf<String, StartChallengeParams>()

    /** The parameters the challenge [challengeId] was started with. */
    @Synchronized
    fun startParams(challengeId: String): StartChallengeParams? = startParams[challengeId]

    /** Starts the challenge [challengeId]: keeps its [params] and opens its screen. */
    fun startChallenge(challengeId: String, params: StartChallengeParams) {
        // The params go into the map before the screen is launched, so they are there when it
        // opens. The lock is held only for the write, not for the launch.
        synchronized(this) { startParams[challengeId] = params }
        ChallengeActivity.Args(challengeId).launchActivity(context)
    }

    companion object {
        /**
         * Java callers reach startChallenge through this static forwarder.
         */
        @JvmStatic
        fun startChallenge(graph: ChallengeGraph, challengeId: String, params: StartChallengeParams): Unit =
            graph.startChallenge(challengeId, params)
    }
}
