package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo.Intention.MaxCodeRequestAttemptsReached
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo.Intention.MaxCodeRequestsAttemptsReachedErrorDisplayed
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo.Intention.MaxNewPhoneNumberAttemptsReached
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo.Intention.UserDismissedOnDemandSmsMaxAttemptsDialog
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

private val defaultState = VerificationLimitReachedRepo.State()

private fun initialState(): VerificationLimitReachedRepo.State {
    return defaultState
}

internal fun VerificationLimitReachedRepo.State.reduce(
    intention: VerificationLimitReachedRepo.Intention
): VerificationLimitReachedRepo.State {
    return when (intention) {
        VerificationLimitReachedRepo.Intention.MaxCodeRequestAttemptsReached -> {
            // Reaching the code request limit sets only the code request limit, and the code
            // request limit error view is flagged to show.
            copy(
                maxCodeRequestAttemptsReached = true,
                showMaxCodeRequestAttemptsReachedError = true
            )
        }
        VerificationLimitReachedRepo.Intention.MaxNewPhoneNumberAttemptsReached -> {
            copy(maxNewPhoneNumberAttemptsReached = true)
        }
        VerificationLimitReachedRepo.Intention.UserDismissedOnDemandSmsMaxAttemptsDialog -> {
            copy(userDismissedOnDemandSmsMaxAttemptsReachedDialog = true)
        }
        VerificationLimitReachedRepo.Intention.MaxCodeRequestsAttemptsReachedErrorDisplayed -> {
            // Only clears the view flag after the error has been shown; the two limit flags stay
            // true, so the limit still applies.
            copy(showMaxCodeRequestAttemptsReachedError = false)
        }
        is VerificationLimitReachedRepo.Intention.Reset -> {
            // Reset drops every flag at once by returning the shared default state, not by
            // clearing fields one by one.
            defaultState
        }
    }
}

/**
 * A simple repo that holds arguably arbitrary state that is various usages around the sdk.
 *
 */
internal class VerificationLimitReachedRepo(private val scope: CoroutineScope, logger: IdentityLogger) : Resettable, CoroutineScope by scope {

    private val mutableStateFlow = MutableStateFlow(default)
    private val classLogger = logger.classLogger(VerificationLimitReachedRepo::class)
    private val labelLogger = logger.labelLogger(VerificationLimitReachedRepo::class)
    private val artificialLogger = logger.labelLogger(VerificationLimitReachedRepo::class)
    private val intentions = actor<Intention>(capacity = Channel.UNLIMITED) {
        var state = mutableStateFlow.value
        for (intention in channel) {
            artificialLogger.log(intention)
            state = state.reduce(intention)
            when (intention) {
                is Intention.Reset -> intention.deferred.complete(Unit)
                MaxCodeRequestAttemptsReached -> Unit
                MaxCodeRequestsAttemptsReachedErrorDisplayed -> Unit
                MaxNewPhoneNumberAttemptsReached -> Unit
                UserDismissedOnDemandSmsMaxAttemptsDialog -> Unit
            }.exhaustive
            // Only identity changes are published
            if (mutableStateFlow.value !== state) mutableStateFlow.value = state
        }
    }

    init {
        logFlowDefault(mutableStateFlow, classLogger).launchIn(this)
    }

    override suspend fun reset() {
        val reset = Intention.Reset()
        sendIntention(reset)
        reset.deferred.await()
    }

    fun onMaxCodeRequestAttemptsReached() {
        sendIntention(MaxCodeRequestAttemptsReached)
    }

    fun onMaxCodeRequestsAttemptsReachedErrorDisplayed() {
        sendIntention(MaxCodeRequestsAttemptsReachedErrorDisplayed)
    }

    fun onMaxNewPhoneNumberAttemptsReached() {
        sendIntention(MaxNewPhoneNumberAttemptsReached)
    }

    fun onUserDismissedOnDemandSmsMaxAttemptsDialog() {
        sendIntention(UserDismissedOnDemandSmsMaxAttemptsDialog)
    }

    sealed class Intention {
        /**
         * Resets state back to default with the ability to wait until it happens
         */
        class Reset(val deferred: CompletableDeferred<Unit> = CompletableDeferred()) : Intention()

        /**
         * The user has reached the max number of times they can request an auth code.
         */
        object MaxCodeRequestAttemptsReached : Intention()

        object MaxCodeRequestsAttemptsReachedErrorDisplayed : Intention()

        /**
         * The user has reached the max number of times they can set a new phone number.
         */
        object MaxNewPhoneNumberAttemptsReached : Intention()

        object UserDismissedOnDemandSmsMaxAttemptsDialog : Intention()

        override fun toString(): String = this::class.java.simpleName
    }

    val states: Flow<State> = mutableStateFlow


    /**
     * @param maxCodeRequestAttemptsReached This is specific to the user requesting an auth code multiple times, its use cases and outcomes
     * ends there.
     *
     * @param showMaxCodeRequestAttemptsReachedError This acts as a one time effect for rendering the max code request attempt error dialog.
     *
     * @param maxNewPhoneNumberAttemptsReached This is specific to the user setting a new phone number multiple times, its use cases and outcomes
     * ends there.
     *
     * @param userDismissedOnDemandSmsMaxAttemptsReachedDialog This is specific to the user dismissing the dialog
     * for a text message to be sent more than the max number of times.
     *
     * @property maxCodeRequestsAttemptsReachedErrorDisplayed This is derived completely from the
     * combination of two other states.
     *
     */
    data class State(
        @Suppress("MemberVisibilityCanBePrivate") val maxCodeRequestAttemptsReached: Boolean = false,
        val showMaxCodeRequestAttemptsReachedError: Boolean = false,
        @Suppress("MemberVisibilityCanBePrivate") val maxNewPhoneNumberAttemptsReached: Boolean = false,
        var userDismissedOnDemandSmsMaxAttemptsReachedDialog: Boolean = false
    ) {
        val maxCodeRequestsAttemptsReachedErrorDisplayed: Boolean =
            maxNewPhoneNumberAttemptsReached && userDismissedOnDemandSmsMaxAttemptsReachedDialog

        /** Whether the verification limit is reached: no more codes may be requested. */
        fun isLimitReached(): Boolean = maxCodeRequestAttemptsReached
    }

    private fun sendIntention(intention: Intention) {
        intentions.trySend(intention)
    }
}

private val default = VerificationLimitReachedRepo.State(
    maxCodeRequestAttemptsReached = false,
    showMaxCodeRequestAttemptsReachedError = false,
    maxNewPhoneNumberAttemptsReached = false,
    userDismissedOnDemandSmsMaxAttemptsReachedDialog = false
)

@JvmName("reduceState")
private fun reduce(
    state: VerificationLimitReachedRepo.State,
    intention: VerificationLimitReachedRepo.Intention
): VerificationLimitReachedRepo.State =
    when (intention) {
        MaxCodeRequestAttemptsReached -> state.copy(maxCodeRequestAttemptsReached = true)
        MaxCodeRequestsAttemptsReachedErrorDisplayed -> state.copy(showMaxCodeRequestAttemptsReachedError = true)
        MaxNewPhoneNumberAttemptsReached -> state.copy(maxNewPhoneNumberAttemptsReached = true)
        UserDismissedOnDemandSmsMaxAttemptsDialog -> state.copy(userDismissedOnDemandSmsMaxAttemptsReachedDialog = true)
        is VerificationLimitReachedRepo.Intention.Reset -> default
    }.exhaustive
