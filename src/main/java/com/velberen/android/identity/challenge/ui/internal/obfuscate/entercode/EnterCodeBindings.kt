package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.SelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hands what the user does on the enter-code screen on (written from [EnterCodeFragment]): the
 * code's requests go to the [host]; the resend button and the other option go back to choosing
 * where the code is sent.
 */
internal fun bindEnterCodeActions(
    view: EnterCodeView,
    scope: CoroutineScope,
    host: EnterCodeHost,
    onRetry: (SelectionState) -> Unit,
    @Suppress("UNUSED_PARAMETER") analytics: IdentityAnalyticsHandler,
) {
    // Each collection runs until the scope is cancelled, so the caller's scope bounds every
    // binding.
    view.observeRequests().onEach { host.dispatch(it) }.launchIn(scope)
    // Every resend tap goes back to choosing a contact point, whatever resend state the event
    // carries.
    view.observeUiEvents().onEach { onRetry(SelectionState.Step(ChallengeStep.ContactPoints)) }.launchIn(scope)
    // The other-option tap goes to the RETRY step, not to contact points.
    view.observeOtherOptionClicks().onEach { onRetry(SelectionState.Step(ChallengeStep.RETRY)) }.launchIn(scope)
}

/**
 * Shows the [host]'s state on the enter-code screen (written from [EnterCodeFragment]): where the
 * code went, the input's error, whether a check runs; the resend button is enabled while no code
 * is being sent and the code request limit isn't reached.
 */
internal fun bindEnterCodeState(
    view: EnterCodeView,
    scope: CoroutineScope,
    host: EnterCodeHost,
    codeSent: CodeSentDataSource,
    limitRepo: VerificationLimitReachedRepo,
    @Suppress("UNUSED_PARAMETER") onRetry: (SelectionState) -> Unit,
) {
    host.states.onEach { state ->
        view.showDestination(state.destination)
        view.showInputError(state.inputError)
        // Resend is shown as Visible with no alternate on every state, whatever the host's state
        // holds.
        view.showResendState(EnterCodeHost.ResendState.Visible, false)
        view.setLoading(state.loading)
    }.launchIn(scope)
    // combine emits only after both flows have emitted. For example, not sending and under the
    // limit enables resend, while sending or a reached limit disables it.
    combine(codeSent.observeStates(), limitRepo.states) { sending, limit ->
        !sending.isSending && !limit.isLimitReached()
    }.onEach { view.setResendEnabled(it) }.launchIn(scope)
}
