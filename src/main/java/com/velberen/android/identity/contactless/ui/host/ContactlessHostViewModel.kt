package com.velberen.android.identity.contactless.ui.host

import com.velberen.android.identity.contactless.ContactlessAvailability
import com.velberen.android.identity.contactless.ContactlessSdk
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

/**
 * The contactless host screen's view model (written from its factory and the host UI's state
 * mapping): once the session's challenge is there, the host shows the landing screen while the
 * card tap is available and the matching error screen when it is not.
 */
class ContactlessHostViewModel internal constructor(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val sessionRepo: ContactlessSessionRepo,
    private val availabilityRepo: ContactlessSdk,
) : IntentionViewModel<ContactlessHostViewModel.Intention, ContactlessHostViewModel.State, ContactlessHostViewModel.SideEffect>(
    State(), scope, logger, ContactlessHostViewModel::class,
) {

    /**
     * Availability is observed only after the session's state is present, so the host stays
     * LOADING until there is a challenge.
     */
    init {
        scope.launch {
            sessionRepo.awaitState()
            // Every availability emission is dispatched while the scope lives, so a later change,
            // such as NFC turned off, switches the screen.
            availabilityRepo.observeAvailability().asFlow().collect {
                dispatch(Intention.AvailabilityChanged(it))
            }
        }
    }

    /**
     * The new state comes from the availability alone; nothing of the old state is kept.
     */
    override fun reduce(oldState: State, intention: Intention): State =
        when (intention) {
            is Intention.AvailabilityChanged -> State(
                when (intention.availability) {
                    // With no else branch, a new availability value must get a screen here before
                    // this compiles.
                    ContactlessAvailability.AVAILABLE -> ViewState.LANDING
                    ContactlessAvailability.NO_NFC -> ViewState.NFC_TURNED_OFF
                    ContactlessAvailability.PRESTO_FAILURE -> ViewState.HIT_A_SNAG
                }
            )
        }

    /**
     * A new state starts as LOADING.
     */
    data class State(private val viewState: ViewState = ViewState.LOADING) {
        fun viewState(): ViewState = viewState
    }

    /** The host's screens, as its UI shows them. */
    enum class ViewState {
        LOADING,
        LANDING,
        RATE_LIMIT_LOCK,
        HIT_A_SNAG,
        HIT_A_SNAG_FATAL,
        RESYNC_FAILURE,
        FAQ,
        NFC_TURNED_OFF,
        EXPIRED_POLICY_PROCESS_ID,
    }

    sealed class Intention {
        data class AvailabilityChanged(val availability: ContactlessAvailability) : Intention()
    }

    sealed class SideEffect
}
