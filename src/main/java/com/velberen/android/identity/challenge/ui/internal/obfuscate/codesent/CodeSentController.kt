/*
 * Serializes code-sent screen events through an actor and exposes a resend state flow alongside
 * them. Callers push events with send, which queues them onto the actor's channel without
 * suspending. The actor takes them one by one, marks the state as sending, lets the wrapped model
 * handle each, then clears the flag. Observers read that flag from observeStates.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.NavigationEventsRepo
import com.velberen.android.identity.challenge.internal.logic.OneTimePinSender
import com.velberen.android.identity.challenge.internal.logic.OtpOptions
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource.ResendState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.ChallengeStates.CodeSentDependencies
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.ChallengeStates.CodeSentModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel.NumberCheckFailure
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Actor-based controller: incoming events are handled one at a time by the model, and the
 * sending state is switched on while each event is being handled.
 */
internal class CodeSentController(
    phoneNumber: String,
    private val scope: CoroutineScope,
    dependencies: CodeSentDependencies,
    oneTimePinSender: OneTimePinSender,
    analytics: IdentityAnalyticsHandler,
    otherAnalytics: IdentityAnalyticsHandler,
    errorHandler: ErrorHandler,
    onResult: (ChallengeResult) -> Unit,
    getSession: suspend () -> ChallengeSession,
    navigationEvents: NavigationEventsRepo,
    onNumberCheckFailed: (NumberCheckFailure) -> Unit,
    onSimSwapFailed: (SimSwapCheckFailedEvent) -> Unit,
    logger: IdentityLogger,
    otpOptions: Flow<OtpOptions>,

) : CoroutineScope, CodeSentDataSource {
    /**
     * Borrows the given scope's context, so the actor below is launched in that scope and ends
     * when it is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Only the actor loop writes this; each write replaces the whole ResendState value.
     */
    private val _state = MutableStateFlow(ResendState())
    private val state get() = _state

    /**
     * The four empty lambdas mean those model callbacks do nothing when driven from this
     * controller.
     */
    private val model: CodeSentModel = CodeSentModel(
        phoneNumber = phoneNumber,
        scope,
        dependencies,
        oneTimePinSender,
        analytics,
        otherAnalytics,
        errorHandler,
        onResult,
        getSession,
        navigationEvents,
        onNumberCheckFailed,
        onSimSwapFailed,
        logger,
        {},
        {},
        { _ -> },
        {},
        otpOptions
    )

    /**
     * Declared after model, so model is already set when the loop first runs.
     */
    private val events: SendChannel<SentCodeBase> = actor {
        for (e in channel) {
            // Events are handled one at a time, so the flag covers exactly one handle call per
            // event.
            _state.value = ResendState(isSending = true)
            model.handle(e)
            // Runs only after handle returns normally.
            _state.value = ResendState(isSending = false)
        }
    }

    /**
     * Exposes the mutable flow as a plain Flow, so observers cannot write to it.
     */
    override fun observeStates(): Flow<ResendState> = state

    override fun send(event: SentCodeBase) {
        // trySend returns at once instead of suspending, so send can be called from non-coroutine
        // code.
        events.trySend(event)
    }
}
