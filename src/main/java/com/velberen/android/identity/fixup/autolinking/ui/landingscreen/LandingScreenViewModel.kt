package com.velberen.android.identity.fixup.autolinking.ui.landingscreen

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.model.Account
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingConsentsUseCase
import com.velberen.android.identity.fixup.autolinking.internal.usecase.AutolinkingInitiateUseCase
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResult
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsResult
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResult
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The auto-linking flow's first screen (written from its factory, the graph and the use cases it
 * is built with): it starts the auto-link for the signed-in session, loads the customer's contact
 * points, and once the customer consents goes on to the contact details; a refusal or a failed
 * start ends the fix-up.
 */
internal class LandingScreenViewModel(
    initialState: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    @Suppress("UNUSED") private val analyticsHandler: AutolinkingOneTagAnalyticsHandler,
    @Suppress("UNUSED") private val keyPairEventHandler: KeyPairEventHandler,
    private val coordinator: AutolinkingScreenCoordinator,
    private val contactPointsRepository: ContactPointsRepository,
    private val initiateUseCase: AutolinkingInitiateUseCase,
    private val consentsUseCase: AutolinkingConsentsUseCase,
) : StateFlowViewModelWithSideEffectsImpl<LandingScreenViewModel.State, LandingScreenViewModel.Intention, Unit>(
    scope, LandingScreenViewModel::class, logger, initialState,
) {

    /**
     * loading starts true because this screen waits for the auto-link. failed shows the retry.
     */
    data class State(
        val loading: Boolean = true,
        val accounts: List<Account> = emptyList(),
        val failed: Boolean = false,
    )

    sealed class Intention {
        object Initial : Intention()
        data class Started(val accounts: List<Account>) : Intention()
        object Failed : Intention()
        /** The customer's answer to linking the listed accounts. */
        data class ConsentAnswered(val consent: Boolean) : Intention()
    }

    override fun reduce(state: State, intention: Intention): State = when (intention) {
        Intention.Initial -> {
            // Also serves as retry, so it clears failed and shows loading again.
            scope.launch { start() }
            state.copy(loading = true, failed = false)
        }
        is Intention.Started -> state.copy(loading = false, accounts = intention.accounts)
        Intention.Failed -> state.copy(loading = false, failed = true)
        is Intention.ConsentAnswered -> {
            scope.launch { answer(intention.consent) }
            // A failed answer sets failed, and its retry restarts from Initial, not from the
            // answer.
            state.copy(loading = true)
        }
    }

    private suspend fun start() {
        when (val result = initiateUseCase.initiate()) {
            is InitiateAutolinkResult.Success -> {
                // A contacts failure only shows the error here. Unlike a failed start, it does not
                // end the fix-up.
                contactPointsRepository.getContacts().let {
                    if (it is GetContactsResult.Failure) return dispatch(Intention.Failed)
                }
                dispatch(Intention.Started(result.accounts))
            }
            is InitiateAutolinkResult.Failure -> {
                // The screen shows the error before the flow ends, with the result's text as the
                // reason.
                dispatch(Intention.Failed)
                coordinator.navigate(AutolinkingScreenCoordinator.Screen.Finish(FixUpResult.Failure(result.toString())))
            }
        }
    }

    private suspend fun answer(consent: Boolean) {
        // No products are listed. Only the yes-or-no answer is sent.
        when (val result = consentsUseCase.updateConsents(emptyList(), consent)) {
            ConsentsResult.Success ->
                if (consent) {
                    coordinator.navigate(AutolinkingScreenCoordinator.Screen.ContactInfo)
                } else {
                    // A refusal ends the fix-up as a skip, not a failure.
                    coordinator.navigate(AutolinkingScreenCoordinator.Screen.Finish(FixUpResult.AttemptSkip(result.toString())))
                }
            is ConsentsResult.Failure -> dispatch(Intention.Failed)
        }
    }
}
