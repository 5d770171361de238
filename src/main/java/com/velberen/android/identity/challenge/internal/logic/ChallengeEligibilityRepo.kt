package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.findContactlessLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The eligibility of one challenge: its [EligibilityRepo.State], folded ([statesLambda]) from the
 * changes it is sent, starting with the answer of [fetchEligibility] (the server's eligibility
 * call for the challenge's [session], asked again on [refresh]). The challenge offers the methods
 * it was started with that the server allows (by kind; none while the call has only failed); their
 * groups are what the challenge shows.
 */
internal class ChallengeEligibilityRepo(
    private val scope: CoroutineScope,
    private val session: suspend () -> ChallengeSession,
    private val fetchEligibility: suspend (ChallengeSession) -> EligibilityRepo.State.Change,
) : EligibilityRepo {

    /**
     * Unlimited, so a send from refresh never suspends on capacity; the fold sees the changes in
     * the order they were sent.
     */
    private val changes = Channel<EligibilityRepo.State.Change>(Channel.UNLIMITED)

    /**
     * Started eagerly, so the fold runs from construction and keeps every change, even before
     * anyone collects; until the first change arrives, the value is the default State.
     */
    private val states: StateFlow<EligibilityRepo.State> = changes.receiveAsFlow()
        .runningFold(EligibilityRepo.State(), statesLambda)
        .stateIn(scope, SharingStarted.Eagerly, EligibilityRepo.State())

    init {
        // The first fetch starts as soon as the repo is built, so the challenge's state fills in
        // without anyone calling refresh.
        refresh()
    }

    /** The contact point whose id is [query], if the server offered one. */
    override fun search(query: String): Any? = states.value.allContactPoints?.firstOrNull { it.id == query }

    override suspend fun getAvailableMethodGroups(): List<AvailableMethodGroup> =
        observeChallenges().first().getAvailableMethods().toGroups()

    override fun observeChallenges(): Flow<AvailableChallenges> =
        states.filter { it.isValidForChallenge != null || it.hasError }.map { state -> state.toAvailableChallenges() }

    override fun observeState(): Flow<EligibilityRepo.State> = states

    override fun refresh() {
        scope.launch {
            // Loading on, the answer or Error(true), then loading off, all sent from one
            // coroutine, so the fold always sees them in that order. A failure in session() also
            // becomes Error(true).
            changes.send(EligibilityRepo.State.Change.IsLoading(true))
            val answer = try {
                fetchEligibility(session())
            } catch (e: Exception) {
                EligibilityRepo.State.Change.Error(true)
            }
            changes.send(answer)
            changes.send(EligibilityRepo.State.Change.IsLoading(false))
        }
    }

    private suspend fun EligibilityRepo.State.toAvailableChallenges(): AvailableChallenges {
        val challengeSession = session()
        val requested = challengeSession.requestedMethods
        // Matching is by class, so an allowed method admits every requested method of the same
        // kind, whatever its fields hold.
        val allowed = methodsAllowedByServer.orEmpty() + ssuChallengeMethods
        return AvailableChallenges(
            isValidForChallenge == true,
            requested,
            requested.filter { method -> allowed.any { it.javaClass == method.javaClass } },
            allContactPoints.orEmpty(),
            ChallengeResult.Failure.NoMethodsAvailable,
            contactlessCards.orEmpty(),
            challengeSession.findContactlessLabel().orEmpty(),
        )
    }

    /** Each method's group (the first that lists its kind; a virtual method has its own), once. */
    private fun List<ChallengeMethod>.toGroups(): List<AvailableMethodGroup> = mapNotNull { method ->
        AvailableMethodGroup.groups.firstOrNull { group -> group.methods.any { it.javaClass == method.javaClass } }
            ?: (method as? ChallengeMethod.Virtual)?.let { AvailableMethodGroup.VirtualAvailableMethodGroup(it.type) }
    }.distinct()
}
