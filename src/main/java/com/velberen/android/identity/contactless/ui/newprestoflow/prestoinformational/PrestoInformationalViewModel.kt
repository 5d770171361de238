/*
 * Drives an informational screen whose state never changes: each intention is reduced by sending
 * analytics events and, for continue, asking the coordinator to show the reading screen, then
 * returning the same state. Creating the view model dispatches the initial intention in the given
 * scope, so the page view is tracked once per instance.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational

import com.velberen.android.identity.contactless.analytics.AnalyticConstants
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrestoInformationalViewModel internal constructor(
    private val state: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val handler: ContactlessAnalyticsHandler,
    private val coordinator: ContactlessScreenCoordinator
) : StateFlowViewModelWithSideEffectsImpl<
        PrestoInformationalViewModel.State,
        PrestoInformationalViewModel.Intention,
        PrestoInformationalViewModel.SideEffect
        >(scope, PrestoInformationalViewModel::class, logger, state), CoroutineScope by scope {

    init {
        // Feed the initial intention as soon as the view model is created.
        launch {
            dispatch(Intention.Initial)
        }
    }

    // State has no fields, so every branch of reduce returns its input unchanged.
    class State
    abstract class SideEffect
    sealed class Intention {
        object Initial : Intention()
        object LearnMoreButtonClicked : Intention()
        object ContinueButtonClicked : Intention()
    }

    override fun reduce(state: State, intention: PrestoInformationalViewModel.Intention): State {
        return when (intention) {
            Intention.Initial -> {
                handler.track(AnalyticConstants.TryIt.Page.pageView())
                state
            }
           // Tracking runs before navigation, so the continue event is sent ahead of the screen
           // change.
           Intention.ContinueButtonClicked -> {
                handler.track(AnalyticConstants.TryIt.Action.continueButton())
                coordinator.directScreenTo(ContactlessScreenCoordinator.Screen.ReadyToRead)
                state
            }
           // Learn more sends two events, the button action and then the FAQ page view, and does
           // not navigate from here.
           Intention.LearnMoreButtonClicked -> {
               handler.track(AnalyticConstants.TryIt.Action.learnMore())
               handler.track(AnalyticConstants.Faq.Page.pageView())
               state
            }
        }
    }
}
