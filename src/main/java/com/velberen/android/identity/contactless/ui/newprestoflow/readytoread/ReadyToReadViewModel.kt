package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import com.velberen.android.identity.contactless.ContactlessCard
import com.velberen.android.identity.contactless.ContactlessCardStatusRepo
import com.velberen.android.identity.contactless.ContactlessPrestoStatusRepo
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.ContactlessValidationResult
import com.velberen.android.identity.contactless.ContactlessValidator
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.SessionState
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.helper.ContactlessPayloadResult
import com.velberen.android.identity.contactless.ui.contactless.ContactlessViewModel.AnalyticViewState
import com.velberen.android.identity.contactless.ui.contactless.restartReadTimeout
import com.velberen.android.identity.contactless.ui.contactless.toViewState
import com.velberen.android.identity.contactless.ui.contactless.validateCard
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The new flow's ready-to-read screen's view model (written from its factory in the contactless
 * graph and its fragment): it loads the session's cards, checks the card that the NFC reader hands
 * over with the validator, shows a refused card's issue in the error dialog, and tells the screen
 * to go on to the success screen once the card is accepted. A read that doesn't come within the
 * graph's timeout (seconds) times the screen out.
 */
class ReadyToReadViewModel internal constructor(
    state: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val timeoutMillis: Long,
    private val nfcStatusRepo: NfcStatusRepo,
    private val validator: ContactlessValidator,
    private val sessionRepo: ContactlessSessionRepo,
    private val analyticsHandler: ContactlessAnalyticsHandler,
    private val keepAlive: KeepAlive,
    private val cardStatusRepo: ContactlessCardStatusRepo,
    private val prestoStatusRepo: ContactlessPrestoStatusRepo,
) : IntentionViewModel<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>(
    state, scope, logger, ReadyToReadViewModel::class,
) {

    /**
     * The pending read timeout. startTimeout replaces it, and a card read in progress cancels it.
     */
    private var timeoutJob: Job? = null

    override fun reduce(oldState: State, intention: Intention): State =
        when (intention) {
            Intention.TrackInitialLoad -> oldState
            Intention.Initial -> {
                // reduce returns at once, so the session wait runs on the scope and comes back as
                // SessionLoaded.
                scope.launch { dispatch(Intention.SessionLoaded(sessionRepo.awaitState())) }
                oldState
            }
            is Intention.InitialState -> oldState.copy(viewState = AnalyticViewState.LOADING)
            is Intention.SessionLoaded -> {
                // The timer starts only once the session is there, so a slow session load never
                // counts towards the read timeout.
                startTimeout()
                oldState.copy(
                    session = intention.session,
                    selectedCard = intention.session.cards.firstOrNull(),
                    viewState = AnalyticViewState.READY_TO_READ,
                )
            }
            is Intention.ResumeUi -> oldState.copy(isResumed = intention.resumed)
            is Intention.NfcStatus -> oldState.copy(isNfcEnabled = intention.isEnabled)
            is Intention.OnNfcCardRead -> onCardRead(oldState, intention.result)
            is Intention.OnValidated -> onValidated(oldState, intention.result)
            // The timeout applies only while waiting. A timer that fires during VALIDATING, or
            // after a failure or success, changes nothing.
            Intention.OnTimedOut -> if (oldState.viewState == AnalyticViewState.READY_TO_READ) {
                oldState.copy(viewState = AnalyticViewState.TIMED_OUT)
            } else {
                oldState
            }
            // Retry: the reader waits for the card again.
            Intention.OnErrorDialogPositiveClick -> {
                // Retry starts a fresh timer, which replaces any pending one.
                startTimeout()
                oldState.copy(viewState = AnalyticViewState.READY_TO_READ)
            }
            Intention.OnErrorDialogNeutralClick -> {
                SideEffect.ShowFaq.emitEffect()
                oldState
            }
            // Back and the negative button both end the session as user-canceled before the screen
            // exits, so the caller always gets a result.
            Intention.OnErrorDialogNegativeClick, Intention.OnErrorDialogBackClick -> {
                sessionRepo.deliver(ContactlessResult.Failure.UserCanceled)
                SideEffect.Exit.emitEffect()
                oldState
            }
            // Dismissing keeps the failure's view state. Only the buttons move the flow on.
            Intention.OnErrorDialogDismiss -> oldState
        }

    private fun onCardRead(oldState: State, result: ContactlessPayloadResult): State =
        when (result) {
            ContactlessPayloadResult.Start -> oldState
            ContactlessPayloadResult.Reading -> {
                // A read in progress cancels the timer, so a slow read or validation can't time
                // the screen out. Only Retry or a new session starts it again.
                timeoutJob?.cancel()
                oldState.copy(viewState = AnalyticViewState.VALIDATING)
            }
            is ContactlessPayloadResult.Success -> {
                val session = oldState.session
                val card = oldState.selectedCard
                // Without a loaded session or selected card, the payload is dropped and the state
                // stays put.
                if (session == null || card == null) {
                    oldState
                } else {
                    // Validation runs on the scope, and its result comes back as OnValidated.
                    scope.validateCard(validator, card, result.payload, session.label, null, session.label) {
                        dispatch(Intention.OnValidated(it))
                    }
                    // The card is marked VALIDATING before the result arrives. onValidated then
                    // overwrites the mark with the result's text.
                    cardStatusRepo.setStatus(card.cardId(), AnalyticViewState.VALIDATING.name)
                    oldState.copy(viewState = AnalyticViewState.VALIDATING)
                }
            }
            is ContactlessPayloadResult.Failure -> {
                // ShowError(null) means the read itself failed, not the validation. The reader
                // goes back to waiting.
                SideEffect.ShowError(null).emitEffect()
                oldState.copy(viewState = AnalyticViewState.READY_TO_READ)
            }
        }

    private fun onValidated(oldState: State, result: ContactlessValidationResult): State {
        // Every outcome, success included, is recorded as the result's toString for the selected
        // card.
        oldState.selectedCard?.let { cardStatusRepo.setStatus(it.cardId(), result.toString()) }
        return when (result) {
            ContactlessValidationResult.Success -> {
                prestoStatusRepo.setActive()
                SideEffect.ShowSuccess.emitEffect()
                oldState.copy(viewState = AnalyticViewState.CARD_READ_COMPLETE)
            }
            // This branch must stay above the general Failure branch, since when takes the first
            // match. An expired id ends the session instead of offering a retry.
            ContactlessValidationResult.Failure.ExpiredPolicyProcessId -> {
                sessionRepo.deliver(ContactlessResult.Failure.ExpiredPolicyProcessId)
                SideEffect.Exit.emitEffect()
                oldState
            }
            is ContactlessValidationResult.Failure -> {
                // Other failures stay on the screen with the error dialog, in the view state that
                // toViewState gives.
                SideEffect.ShowError(result).emitEffect()
                oldState.copy(viewState = result.toViewState())
            }
        }
    }

    private fun startTimeout() {
        // The returned job becomes the one a card read cancels and the next start hands back.
        timeoutJob = scope.restartReadTimeout(timeoutJob, timeoutMillis) { dispatch(Intention.OnTimedOut) }
    }

    data class State(
        val session: SessionState? = null,
        val selectedCard: ContactlessCard? = null,
        val isNfcEnabled: Boolean = true,
        val isResumed: Boolean = false,
        val viewState: AnalyticViewState = AnalyticViewState.LOADING,
    ) {
        /**
         * With no session, this is an empty list rather than null.
         */
        val cards: List<ContactlessCard> get() = session?.cards.orEmpty()

        fun analyticViewState(): AnalyticViewState = viewState
    }

    sealed class Intention {
        object TrackInitialLoad : Intention()
        object Initial : Intention()
        class InitialState : Intention()
        internal data class SessionLoaded(val session: SessionState) : Intention()
        data class ResumeUi(val resumed: Boolean) : Intention()
        data class NfcStatus(val isAvailable: Boolean, val isEnabled: Boolean) : Intention()
        data class OnNfcCardRead(val result: ContactlessPayloadResult) : Intention()
        internal data class OnValidated(val result: ContactlessValidationResult) : Intention()
        object OnTimedOut : Intention()
        object OnErrorDialogBackClick : Intention()
        object OnErrorDialogDismiss : Intention()
        object OnErrorDialogPositiveClick : Intention()
        object OnErrorDialogNegativeClick : Intention()
        object OnErrorDialogNeutralClick : Intention()
    }

    sealed class SideEffect {
        object ShowSuccess : SideEffect()
        object ShowFaq : SideEffect()
        object Exit : SideEffect()
        data class ShowError(val failure: ContactlessValidationResult.Failure?) : SideEffect()
    }
}
