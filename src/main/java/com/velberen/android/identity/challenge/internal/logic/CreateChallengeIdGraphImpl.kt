/*
 * Builds, for each session id, the challenge graph of that session from one shared set of
 * dependencies. Calling the factory with an id asks scopeFactory for a coroutine scope for that
 * id, then hands ChallengeIdGraph.Impl that scope along with the shared handlers, repos and
 * remotes. Eligibility is passed as a function that queries the one-time-pin remote and turns the
 * answer into a repo change.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.networking.internal.toResult
import kotlinx.coroutines.CoroutineScope

internal class CreateChallengeIdGraphImpl(
    private val context: Context,
    private val scopeFactory: (String) -> CoroutineScope,
    private val dependencies: ChallengeDependencies,
) : (String) -> ChallengeIdGraph.Impl {
    override fun invoke(sessionId: String): ChallengeIdGraph.Impl =
        createGraph(sessionId)

    private fun createGraph(sessionId: String): ChallengeIdGraph.Impl {
        // The scope comes from scopeFactory keyed by this session id, so the graph's coroutines
        // live in whatever scope the factory gives that session.
        val scope = scopeFactory(sessionId)
        // The remote and the validator go in as lambdas, which read networkGraph only when the
        // graph calls them; fetchEligibility turns any unexpected answer into Error(true).
        return ChallengeIdGraph.Impl(
            sessionId,
            scope,
            dependencies.dispatchers,
            dependencies.logger,
            dependencies.analyticsHandler,
            dependencies.errorHandler,
            dependencies.challengeStatusRepo,
            ::fetchEligibility,
            dependencies.identitySession,
            dependencies.deviceInfo,
            dependencies.transactionInfoUpdater,
            dependencies.featureRegistry,
            { dependencies.networkGraph.oneTimePinRemote },
            dependencies.keyPairEventHandler,
            { getSession ->
                LegacyOneTimePinValidator(
                    dependencies.networkGraph.oneTimePinRemote, getSession, dependencies.logger, dependencies.keyPairEventHandler,
                )
            },
        )
    }

    /** The session's eligibility, asked of the one-time-pin remote, as the change it makes to the eligibility repo. */
    private suspend fun fetchEligibility(session: ChallengeSession): EligibilityRepo.State.Change =
        when (val answer = dependencies.networkGraph.oneTimePinRemote.checkOtpEligibility(session).toResult()) {
            is Result.Expected -> answer.value.toStateChange()
            is Result.Unexpected -> EligibilityRepo.State.Change.Error(true)
        }
}
