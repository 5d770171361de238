package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Decides when the select-contact-point hint shows and when it goes: it shows once the caller has
 * challenges and the get-your-code screen shows its contact points (its view data is in and it is
 * not loading); it goes once the number-check-failed screen closes, or, with [dismissHint], once
 * the challenge's status moves on.
 */
class SelectContactPointHintViewModel(
    scope: CoroutineScope,
    challengeStatus: Flow<*>,
    numberCheckClosed: Flow<Boolean>,
    challenges: Flow<List<ChallengeMethod>>,
    hasViewData: Flow<Boolean>,
    isLoading: Flow<Boolean>,
    logger: IdentityLogger,
    private val dismissHint: Boolean
) : IntentionViewModel<SelectContactPointHintViewModel.Intention, SelectContactPointHintViewModel.ViewModelState, Unit>(
    ViewModelState(), scope, logger, SelectContactPointHintViewModel::class
) {

    init {
        // An empty list sets hasChallenges to false, so a later empty emission hides the hint
        // again.
        challenges.onEach { dispatch(Intention.ChallengesAvailable(it.isNotEmpty())) }.launchIn(scope)
        @Suppress("UNCHECKED_CAST")
        val contactPointInfo = SelectContactPointHintViewModel4(null)
            as suspend (Boolean, Boolean, Boolean) -> Intention.ContactPointInfoLoaded
        // combine emits only after all three flows have emitted once. Until then
        // contactPointsShown stays false.
        combine(hasViewData, isLoading, numberCheckClosed, contactPointInfo).onEach { dispatch(it) }.launchIn(scope)
        // The first status is the starting one, not a change, so drop(1) skips it. Repeats of the
        // same status are skipped too.
        challengeStatus.distinctUntilChanged().drop(1).onEach { dispatch(Intention.ChallengeStatusChanged) }.launchIn(scope)
    }

    fun observeStates(): Flow<ViewModelState> = states

    /** Emits each time the hint is to show. */
    fun observeChallenges(): Flow<Unit> =
        states.map { it.isFlagSet() }.distinctUntilChanged().filter { it }.map { }

    /**
     * dismiss is only ever ORed, so once it is true it stays true and the hint cannot return.
     */
    override fun reduce(oldState: ViewModelState, intention: Intention): ViewModelState {
        return when (intention) {
            is Intention.ChallengesAvailable -> oldState.copy(hasChallenges = intention.available)
            is Intention.ContactPointInfoLoaded -> oldState.copy(
                contactPointsShown = intention.hasViewData && !intention.isLoading,
                dismiss = oldState.dismiss || intention.isNumberCheckClosed
            )
            // A status change dismisses only when dismissHint is set. Otherwise the state is
            // unchanged.
            Intention.ChallengeStatusChanged -> oldState.copy(dismiss = oldState.dismiss || dismissHint)
        }
    }

    sealed class Intention {
        class ChallengesAvailable(val available: Boolean) : Intention()

        class ContactPointInfoLoaded(
            val hasViewData: Boolean,
            val isLoading: Boolean,
            val isNumberCheckClosed: Boolean
        ) : Intention()

        object ChallengeStatusChanged : Intention()
    }

    /**
     * For example, true, true, false gives isFlagSet true. If loading starts again,
     * contactPointsShown turns false and back, and observeChallenges emits again.
     */
    data class ViewModelState(
        val hasChallenges: Boolean = false,
        val contactPointsShown: Boolean = false,
        val dismiss: Boolean = false
    ) {
        /** The hint shows while the caller has challenges and the contact points show, until dismissed. */
        fun isFlagSet(): Boolean = !dismiss && hasChallenges && contactPointsShown

        /**
         * Stays true once set, because every reduction keeps an earlier dismiss.
         */
        fun shouldDismissHint(): Boolean = dismiss
    }
}
