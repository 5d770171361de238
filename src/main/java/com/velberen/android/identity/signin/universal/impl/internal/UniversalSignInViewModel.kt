package com.velberen.android.identity.signin.universal.impl.internal

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import com.velberen.android.identity.signin.SignInSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The universal sign-in screen's view model: each session-transfer (STS) error the session repo
 * reports is shown once as an alert, and the next one only after the user dismissed it.
 */
internal class UniversalSignInViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val signInSdk: SignInSdk,
    stsErrors: Flow<UniversalSessionRepo.StsError>,
) : StateFlowViewModelWithSideEffectsImpl<UniversalSignInViewModel.State, UniversalSignInViewModel.Intention, UniversalSignInViewModel.SideEffect>(
    scope,
    UniversalSignInViewModel::class,
    logger,
    State(),
) {

    init {
        // This runs for the scope's life. Each error goes through reduce, like an intention from
        // the screen.
        stsErrors.onEach { dispatch(Intention.StsErrorReceived(it)) }.launchIn(scope)
    }

    /** Sends [intention] from the screen. */
    fun send(intention: Intention) = dispatch(intention)

    override fun reduce(state: State, intention: Intention): State = when (intention) {
        is Intention.StsErrorReceived ->
            if (state.isAlertShown) {
                state
            } else {
                // The alert is asked for once; the flag then blocks repeats until dismissal.
                emitSideEffect(SideEffect.ShowStsErrorAlert)
                state.copy(isAlertShown = true)
            }
        // Dismissal lets the next error show an alert.
        Intention.AlertDismissed -> state.copy(isAlertShown = false)
    }

    data class State(val isAlertShown: Boolean = false)

    sealed class Intention {
        data class StsErrorReceived(val error: UniversalSessionRepo.StsError) : Intention()
        object AlertDismissed : Intention()
    }

    sealed class SideEffect {
        object ShowStsErrorAlert : SideEffect()
    }
}
