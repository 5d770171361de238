package com.velberen.android.identity.contactless.ui.contactless

import com.velberen.android.identity.contactless.ContactlessCard
import com.velberen.android.identity.contactless.ContactlessCardStatusRepo
import com.velberen.android.identity.contactless.ContactlessCardType
import com.velberen.android.identity.contactless.ContactlessInitiateChallengeResult
import com.velberen.android.identity.contactless.ContactlessInitiator
import com.velberen.android.identity.contactless.ContactlessPrestoStatusRepo
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.ContactlessValidationResult
import com.velberen.android.identity.contactless.ContactlessValidator
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.SessionState
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.contactless.helper.ContactlessPayloadResult
import com.velberen.android.identity.contactless.ui.AnimationEvent
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The card-tap screen's view model (written from its factory in the contactless graph and the
 * screen pieces beside it): it starts the challenge through the initiator and keeps the nonce the
 * card read must carry, checks the card that the NFC reader hands over with the validator, and
 * answers the session's caller once the card is accepted. A read that doesn't come within the
 * graph's timeout (seconds) times the screen out.
 */
class ContactlessViewModel internal constructor(
    state: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val timeoutMillis: Long,
    private val nfcStatusRepo: NfcStatusRepo,
    private val validator: ContactlessValidator,
    private val initiator: ContactlessInitiator,
    private val sessionRepo: ContactlessSessionRepo,
    private val analyticsHandler: ContactlessAnalyticsHandler,
    private val keepAlive: KeepAlive,
    private val cardStatusRepo: ContactlessCardStatusRepo,
    private val prestoStatusRepo: ContactlessPrestoStatusRepo,
    private val nonceRepoFactory: (String) -> NonceRepo,
) : IntentionViewModel<ContactlessViewModel.Intention, ContactlessViewModel.State, ContactlessViewModel.SideEffect>(
    state, scope, logger, ContactlessViewModel::class,
) {

    /**
     * This is the read timeout now running; restartReadTimeout cancels it before starting another,
     * so at most one counts.
     */
    private var timeoutJob: Job? = null

    init {
        // Every NFC report dispatches a status change, even before the session loads, for as long
        // as the scope lives.
        nfcStatusRepo.readStateFlow()
            .onEach { dispatch(Intention.OnNfcStatusChanged(it)) }
            .launchIn(scope)
        // The challenge can start only once the session is loaded, because it needs the session's
        // label; its result arrives with the session in one intention.
        scope.launch {
            val session = sessionRepo.awaitState()
            dispatch(Intention.OnSessionLoaded(session, initiator.initiateChallenge(session.label)))
        }
    }

    /**
     * Side effects are emitted while reducing; many branches return the old state unchanged.
     */
    override fun reduce(oldState: State, intention: Intention): State =
        when (intention) {
            is Intention.OnSessionLoaded -> when (val started = intention.started) {
                is ContactlessInitiateChallengeResult.Success -> {
                    // The card read must carry the challenge's salt; the NFC helper reads it from
                    // the nonce repo kept under the session's user.
                    nonceRepoFactory(intention.session.label).setNonce(started.salt)
                    // The read timeout starts only once the reader is ready for a card.
                    startTimeout()
                    // With exactly one card that card is selected; with none or several,
                    // selectedCard stays null until the user picks one, and until then a read is
                    // dropped.
                    oldState.copy(
                        loaded = intention.session,
                        profileId = started.profileId,
                        salt = started.salt,
                        cards = intention.session.cards,
                        selectedCard = intention.session.cards.singleOrNull(),
                        viewState = AnalyticViewState.READY_TO_READ,
                    )
                }
                // The caller learns of the expired process before the error shows; the state keeps
                // the session but no salt or cards.
                ContactlessInitiateChallengeResult.Failure.ExpiredPolicyProcessId -> {
                    sessionRepo.deliver(ContactlessResult.Failure.ExpiredPolicyProcessId)
                    SideEffect.ShowExpiredPolicyProcessIdError.emitEffect()
                    oldState.copy(loaded = intention.session)
                }
                ContactlessInitiateChallengeResult.Failure.HitASnag -> {
                    SideEffect.ShowHitASnagFatal.emitEffect()
                    oldState.copy(loaded = intention.session)
                }
            }
            is Intention.OnNfcStatusChanged -> {
                // The notice shows only after a session has loaded; before that the flag is just
                // recorded.
                if (!intention.status.isEnabled && oldState.loaded != null) {
                    SideEffect.ShowNfcTurnedOffNonFatal.emitEffect()
                }
                oldState.copy(isNfcEnabled = intention.status.isEnabled)
            }
            is Intention.OnCardSelected -> oldState.copy(selectedCard = intention.card)
            is Intention.OnNfcCardRead -> onCardRead(oldState, intention.result)
            is Intention.OnValidated -> onValidated(oldState, intention.result)
            is Intention.OnAnimationCompleted -> {
                // Only the success animation ends the screen; the end of any other stage changes
                // nothing.
                if (intention.event == AnimationEvent.VALIDATION_SUCCESS) {
                    SideEffect.ExitAndReturnSuccess.emitEffect()
                }
                oldState
            }
            Intention.UserClickedToPauseAnimation -> oldState.copy(isAnimationPaused = true)
            Intention.UserClickedToResumeAnimation -> oldState.copy(isAnimationPaused = false)
            // A timeout moves only a screen still waiting for a card; once reading or validating
            // has begun, a late timeout is ignored.
            Intention.OnTimedOut -> if (oldState.viewState == AnalyticViewState.READY_TO_READ) {
                oldState.copy(viewState = AnalyticViewState.TIMED_OUT)
            } else {
                oldState
            }
            Intention.OnFaqClick -> {
                SideEffect.ShowFaq.emitEffect()
                oldState
            }
            Intention.OnFallbackClick -> {
                // Each exit delivers the session's result before the side effect that leaves the
                // screen.
                sessionRepo.deliver(ContactlessResult.Failure.FallbackMethodSelected)
                SideEffect.Fallback.emitEffect()
                oldState
            }
            Intention.OnBackPressed -> {
                sessionRepo.deliver(ContactlessResult.Failure.UserCanceled)
                SideEffect.PopBackstack.emitEffect()
                oldState
            }
        }

    private fun onCardRead(oldState: State, result: ContactlessPayloadResult): State =
        when (result) {
            ContactlessPayloadResult.Start -> oldState
            ContactlessPayloadResult.Reading -> {
                // Reading has begun, so the timeout stops; a refused card restarts it in
                // onValidated.
                timeoutJob?.cancel()
                SideEffect.Vibrate.emitEffect()
                oldState.copy(viewState = AnalyticViewState.VALIDATING)
            }
            is ContactlessPayloadResult.Success -> {
                val session = oldState.loaded
                val card = oldState.selectedCard
                // Without a loaded session or a chosen card there is nothing to check the payload
                // against, so the read is dropped and the state is kept.
                if (session == null || card == null) {
                    oldState
                } else {
                    // The reference id is the profile id, or the session's label when there is
                    // none; the salt goes as the event id and the label as the app id.
                    scope.validateCard(validator, card, result.payload, oldState.profileId ?: session.label, oldState.salt, session.label) {
                        dispatch(Intention.OnValidated(it))
                    }
                    // The status reads VALIDATING until onValidated overwrites it with the
                    // result's string.
                    cardStatusRepo.setStatus(card.cardId(), AnalyticViewState.VALIDATING.name)
                    oldState.copy(viewState = AnalyticViewState.VALIDATING)
                }
            }
            is ContactlessPayloadResult.Failure -> {
                // A failed read isn't fatal: the screen goes back to waiting for a card.
                SideEffect.ShowHitASnagNonFatal.emitEffect()
                oldState.copy(viewState = AnalyticViewState.READY_TO_READ)
            }
        }

    private fun onValidated(oldState: State, result: ContactlessValidationResult): State {
        // This runs before the branches, so every outcome, success included, becomes the card's
        // status, such as "WrongCard".
        oldState.selectedCard?.let { cardStatusRepo.setStatus(it.cardId(), result.toString()) }
        return when (result) {
            ContactlessValidationResult.Success -> {
                // The wallet status is set active and the caller is answered first; the screen
                // itself exits only when the success animation ends.
                prestoStatusRepo.setActive()
                sessionRepo.deliver(ContactlessResult.Success)
                oldState.copy(viewState = AnalyticViewState.CARD_READ_COMPLETE)
            }
            ContactlessValidationResult.Failure.RateLimitLocked -> {
                SideEffect.RateLimitLocked.emitEffect()
                oldState
            }
            ContactlessValidationResult.Failure.ExpiredPolicyProcessId -> {
                sessionRepo.deliver(ContactlessResult.Failure.ExpiredPolicyProcessId)
                SideEffect.ShowExpiredPolicyProcessIdError.emitEffect()
                oldState
            }
            ContactlessValidationResult.Failure.ResyncFailure, is ContactlessValidationResult.Failure.ResyncNeeded -> {
                // Both resync outcomes show the same failure screen.
                SideEffect.ShowResyncFailed.emitEffect()
                oldState
            }
            is ContactlessValidationResult.Failure.Fatal, ContactlessValidationResult.Failure.Unknown -> {
                // Fatal and Unknown end the screen with the fatal error, and neither restarts the
                // timeout.
                SideEffect.ShowHitASnagFatal.emitEffect()
                oldState
            }
            is ContactlessValidationResult.Failure -> {
                // This catch-all must stay last, because when takes the first match. The remaining
                // refusals restart the timeout and show their card issue, such as METAL_CARD.
                startTimeout()
                oldState.copy(viewState = result.toViewState())
            }
        }
    }

    private fun startTimeout() {
        // This replaces any running timeout. When it fires it dispatches OnTimedOut, which acts
        // only while the screen is ready to read.
        timeoutJob = scope.restartReadTimeout(timeoutJob, timeoutMillis) { dispatch(Intention.OnTimedOut) }
    }

    /** The screen's states, as its analytics and its render name them. */
    enum class AnalyticViewState {
        LOADING,
        PRIMER,
        READY_TO_READ,
        PRESTO_TRY_IT,
        VALIDATING,
        CARD_READ_COMPLETE,
        TIMED_OUT,
        METAL_CARD,
        WRONG_CARD,
        INACTIVE_CARD,
        EXPIRED_CARD,
        EARLY_REPLACEMENT_CARD,
        REPLACED_CARD,
        CONNECTIVITY_ISSUE,
    }

    /**
     * loaded stays null until the session arrives; profileId and salt are set only when the
     * challenge starts.
     */
    data class State(
        val loaded: SessionState? = null,
        val profileId: String? = null,
        val salt: String? = null,
        val cards: List<ContactlessCard> = emptyList(),
        val selectedCard: ContactlessCard? = null,
        val isNfcEnabled: Boolean = true,
        val isAnimationPaused: Boolean = false,
        val viewState: AnalyticViewState = AnalyticViewState.LOADING,
    ) {
        fun analyticViewState(): AnalyticViewState = viewState
    }

    sealed class Intention {
        /**
         * Internal, because only the view model itself dispatches the session and validation
         * results.
         */
        internal data class OnSessionLoaded(
            val session: SessionState,
            val started: ContactlessInitiateChallengeResult,
        ) : Intention()
        data class OnNfcStatusChanged(val status: NfcStatusRepo.NfcDeviceState) : Intention()
        data class OnCardSelected(val card: ContactlessCard) : Intention()
        data class OnNfcCardRead(val result: ContactlessPayloadResult) : Intention()
        internal data class OnValidated(val result: ContactlessValidationResult) : Intention()
        data class OnAnimationCompleted(val event: AnimationEvent) : Intention()
        object UserClickedToPauseAnimation : Intention()
        object UserClickedToResumeAnimation : Intention()
        object OnTimedOut : Intention()
        object OnFaqClick : Intention()
        object OnFallbackClick : Intention()
        object OnBackPressed : Intention()
    }

    sealed class SideEffect {
        object PopBackstack : SideEffect()
        object ExitAndReturnSuccess : SideEffect()
        object RateLimitLocked : SideEffect()
        object ShowHitASnagFatal : SideEffect()
        object ShowHitASnagNonFatal : SideEffect()
        object Vibrate : SideEffect()
        object ShowResyncFailed : SideEffect()
        object ShowNfcTurnedOffNonFatal : SideEffect()
        object ShowFaq : SideEffect()
        object Fallback : SideEffect()
        object ShowExpiredPolicyProcessIdError : SideEffect()
    }
}

/** The card-issue view state that a refused card shows. */
internal fun ContactlessValidationResult.Failure.toViewState(): ContactlessViewModel.AnalyticViewState =
    when (this) {
        // Failures with no view of their own, such as LostStolenCard or ClosedCard, show
        // WRONG_CARD.
        ContactlessValidationResult.Failure.MetalCard -> ContactlessViewModel.AnalyticViewState.METAL_CARD
        ContactlessValidationResult.Failure.InactiveCard -> ContactlessViewModel.AnalyticViewState.INACTIVE_CARD
        ContactlessValidationResult.Failure.ExpiredCard -> ContactlessViewModel.AnalyticViewState.EXPIRED_CARD
        ContactlessValidationResult.Failure.EarlyReplacementCard -> ContactlessViewModel.AnalyticViewState.EARLY_REPLACEMENT_CARD
        ContactlessValidationResult.Failure.ReplacedCard -> ContactlessViewModel.AnalyticViewState.REPLACED_CARD
        ContactlessValidationResult.Failure.ConnectivityError -> ContactlessViewModel.AnalyticViewState.CONNECTIVITY_ISSUE
        else -> ContactlessViewModel.AnalyticViewState.WRONG_CARD
    }

// What both card-read view models (this one and the new flow's ReadyToReadViewModel) do: check a read
// card's payload with the validator, and time the reader out after the graph's timeout in seconds.
internal fun CoroutineScope.validateCard(
    validator: ContactlessValidator,
    card: ContactlessCard,
    payload: String,
    referenceId: String,
    eventId: String?,
    appId: String,
    onValidated: (ContactlessValidationResult) -> Unit,
): Job = launch {
    // A card with no type is validated as DEBIT and both URLs are sent as null; the result reaches
    // onValidated from within the scope.
    onValidated(
        validator.validate(
            referenceId = referenceId,
            eventId = eventId,
            url = null,
            appId = appId,
            fdis = payload,
            crlUrl = null,
            type = card.type ?: ContactlessCardType.DEBIT,
        )
    )
}

internal fun CoroutineScope.restartReadTimeout(previous: Job?, seconds: Long, onTimeout: () -> Unit): Job {
    // Cancelling the previous job first keeps a single timeout alive; previous is null on the
    // first start.
    previous?.cancel()
    return launch {
        // The seconds are scaled to milliseconds for delay: 30 waits 30,000 ms.
        delay(seconds * 1000)
        // This is never reached if the job is cancelled during the delay.
        onTimeout()
    }
}

