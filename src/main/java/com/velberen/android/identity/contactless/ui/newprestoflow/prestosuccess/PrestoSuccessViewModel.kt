/*
 * Records an analytics event when the success screen's view model is created, and on the done
 * button records a second event and emits a side effect asking the screen to exit with a success
 * result. Intentions reach the base class's dispatch, which hands them to reduce. Neither branch
 * of reduce changes the state; each returns the state it was given.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

import com.velberen.android.identity.contactless.analytics.AnalyticConstants
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A view model that controls the logic and manages the state of the Presto success screen.
 */
class PrestoSuccessViewModel internal constructor(
    state: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val analyticsHandler: ContactlessAnalyticsHandler
) : StateFlowViewModelWithSideEffectsImpl<
        PrestoSuccessViewModel.State,
        PrestoSuccessViewModel.Intention,
        PrestoSuccessViewModel.SideEffect>(
    scope,
    PrestoSuccessViewModel::class,
    logger,
    state
), CoroutineScope {

    private val initialState: State = state

    /**
     * Borrows the context of the scope given at construction, so the launch in init runs within
     * that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    data class State(
        @JvmField var flag: Boolean = false
    )

    sealed class Intention {
        object Initial : Intention()
        object DoneButtonClicked : Intention()
    }

    sealed class SideEffect {
        object ExitAndReturnSuccess : SideEffect()
    }

    init {
        // Sends the initial intention once the view model is created
        launch {
            // Dispatching from a coroutine sends Initial through reduce once per view model, which
            // records the page event.
            dispatch(Intention.Initial)
        }
    }

    override fun reduce(state: State, intention: Intention): State {

        return when (intention) {
            Intention.Initial -> {
                analyticsHandler.track(AnalyticConstants.CardReadComplete.Page.event)
                state
            }
            Intention.DoneButtonClicked -> {
                analyticsHandler.track(AnalyticConstants.TryIt.Action.event)
                // The exit request goes out as a side effect rather than a state change, so the
                // screen acts on it once.
                emitSideEffect(SideEffect.ExitAndReturnSuccess)
                state
            }
        }
    }
}
