package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import kotlinx.coroutines.CoroutineScope

internal class CreateChallengeIdGraphImpl(
    private val context: Context,
    private val scopeFactory: (String) -> CoroutineScope,
    private val dependencies: ChallengeDependencies,
) : (String) -> ChallengeIdGraph.Impl {
    override fun invoke(sessionId: String): ChallengeIdGraph.Impl =
        createGraph(sessionId)

    /**
     * Nothing is cached: each call asks scopeFactory for a scope and builds a new graph, even when
     * a sessionId repeats.
     */
    private fun createGraph(sessionId: String): ChallengeIdGraph.Impl {
        val scope = scopeFactory(sessionId)
        return ChallengeIdGraph.Impl(sessionId, scope, dependencies)
    }
}
