/*
 * Runs a two-factor-authentication settings screen as a queue of intentions. Each intention is
 * handled one at a time, in arrival order, on `scope`. Handlers publish screen states through a
 * state flow that starts at Initialising and one-shot side effects through a shared flow. They
 * also read and write a `status` field that carries results from one intention to the next. A
 * toggle request sets `status` to Unattempted, so a later load request first writes false to the
 * preference.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SecurityCenterTwoFactorAuthUiViewModel(
    securityCenterPreferenceService: SecurityCenterPreferenceService
) : StateFlowViewModelWithSideEffects<SecurityCenterTwoFactorAuthUiViewModel.Intention, SecurityCenterTwoFactorAuthUiViewModel.State, SecurityCenterTwoFactorAuthUiViewModel.SideEffect> {

    /**
     * Unlimited capacity lets intentions pile up while an earlier handler is suspended, instead of
     * being rejected.
     */
    private val intentions = Channel<Intention>(Channel.UNLIMITED)
    private val state = MutableStateFlow<State>(State.Initialising)
    /**
     * There is no replay or buffer, so a side effect emitted while nothing is collecting is lost
     * rather than kept for a later collector.
     */
    private val sideEffects = MutableSharedFlow<SideEffect>()

    init {
        // The channel can be consumed only once, so this single collection started in init is its
        // only reader.
        intentions
            .consumeAsFlow()
            .onEach { intention ->
                when (intention) {
                    is Intention.ConfirmToggleScreen -> {
                        state.emit(State.TwoFactorAuthEnabledPopupConfimedAndMovingOn)
                        sideEffects.emit(SideEffect.LaunchScreen)
                    }
                    is Intention.ConfirmLaunchScreenFromAlertDialog -> {
                        state.emit(State.ProgressBarRequested)
                        securityCenterPreferenceService.updateTwoFactorAuthPreference(true)
                        state.emit(State.TwoFactorAuthEnabledPopupConfimedAndMovingOn)
                        sideEffects.emit(SideEffect.LaunchScreen)
                    }
                    // The suspending `first` holds the whole queue until the preference flow emits
                    // a value equal to the Unattempted description, so later intentions wait
                    // behind it.
                    Intention.ToggleTwoFactorAuthSettingRequested -> {
                        status = Status.Unattempted
                        state.emit(State.ProgressBarRequested)
                        securityCenterPreferenceService
                            .getTwoFactorAuthPreferenceAsFlow()
                            .first { it == status.description }
                    }
                    is Intention.LoadTwoFactorAuthDataRequested -> {
                        // The false write happens only right after a toggle request, because every
                        // other branch that sets `status` sets a value other than Unattempted.
                        if (status is Status.Unattempted) {
                            securityCenterPreferenceService
                                .updateTwoFactorAuthPreference(false)
                        }

                        state.emit(
                            State.TwoFactorAuthDataReceived(securityCenterPreferenceService.phoneNumber)
                        )
                        // `status` is decided after the data state is emitted, and it mirrors the
                        // service flag at this moment.
                        status = (if (securityCenterPreferenceService.is2faEnabled) {
                            Status.TwoFactorAuthenticationEnabled
                        } else {
                            Status.TwoFactorAuthenticationDisabled
                        })
                    }
                    Intention.SystemCommManagerError -> {
                        state.emit(State.SystemCommManagerError)
                        status = Status.TwoFactorAuthDataRequestUnsuccessful
                        sideEffects.emit(
                            SideEffect.ViewModelErrorWithMessage(
                                (securityCenterPreferenceService::class.simpleName.toString() +
                                        " Phone Number Error")
                            )
                        )
                    }
                    is Intention.ConfirmationError -> {
                        state.emit(State.ConfirmationError)
                        status = Status.ConfirmationDataRequestUnsucessful
                        sideEffects.emit(
                            SideEffect.ViewModelErrorWithMessage(
                                (securityCenterPreferenceService::class.simpleName.toString() +
                                        " - " + intention.exception.message)
                            )
                        )
                    }
                    is Intention.ConfirmationSuccessful -> {
                        val intentionStatus = intention.status
                        // This `when` has no else branch, so a status string that matches neither
                        // description leaves `status` unchanged.
                        when {
                            SecurityStatusDescription.TwoFactorAuthenticationEnabled.description == intentionStatus -> {
                                status = Status.TwoFactorAuthenticationEnabled
                            }
                            SecurityStatusDescription.TwoFactorAuthenticationDisabled.description ==
                                    intentionStatus -> {
                                status = Status.TwoFactorAuthenticationDisabled
                            }
                        }
                    }
                    Intention.RestartApp -> state.emit(State.RestartApp)
                }.exhaustive
            }
            .launchIn(scope)
    }

    override fun sendIntention(intention: Intention) {
        // The result of `trySend` is ignored; with an unlimited buffer it can only fail if the
        // channel is closed.
        intentions.trySend(intention)
    }

    /**
     * Callers get a read-only view of the mutable state flow.
     */
    override val state1: StateFlow<State>
        get() = state

    override val sideEffects1: Flow<SideEffect>
        get() = sideEffects

    sealed class Intention {

        data object ConfirmToggleScreen : Intention()
        object ToggleTwoFactorAuthSettingRequested : Intention()
        object ConfirmLaunchScreenFromAlertDialog : Intention()
        data class LoadTwoFactorAuthDataRequested(val message: String = "") : Intention()
        class ConfirmationError(val exception: Exception?) : Intention()
        class ConfirmationSuccessful(val status: String) : Intention()
        object SystemCommManagerError : Intention()
        object RestartApp : Intention()
    }
}
