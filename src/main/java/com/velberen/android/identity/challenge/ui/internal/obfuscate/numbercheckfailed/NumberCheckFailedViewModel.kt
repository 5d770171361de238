package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * State of the number check failed screen. A [NumberCheckFailure] received from the flow sets the
 * number that failed the check and enables the screen's actions; [Intention.Close] closes it, and
 * every other choice is handed on through [choices] for the challenge flow to act on, the screen
 * loading until the flow answers with the next state.
 */
class NumberCheckFailedViewModel(
    scope: CoroutineScope,
    failures: Flow<NumberCheckFailure>,
) {

    sealed class NumberCheckFailure {
        data class ValidationFailure(val phoneNumber: String) : NumberCheckFailure()
    }

    sealed class Intention {
        object Close : Intention()
        object Proceed : Intention()
        object Switch : Intention()
        /**
         * The confirmed flag is passed on through choices as given.
         */
        data class Confirm(val confirmed: Boolean) : Intention()
    }

    data class FailureState(
        private val loading: Boolean = false,
        private val text: String? = null,
        private val action: Boolean? = null,
        private val secondary: Boolean = false,
        val closed: Boolean = false,
    ) {
        fun isLoading(): Boolean = loading
        fun message(): String? = text
        fun actionEnabled(): Boolean? = action
        fun secondaryEnabled(): Boolean = secondary
    }

    private val mutableStates = MutableStateFlow(FailureState())
    /**
     * The channel is UNLIMITED, so trySend never fails for lack of room; choices wait until they
     * are collected.
     */
    private val choiceChannel = Channel<Intention>(Channel.UNLIMITED)

    val states: StateFlow<FailureState> = mutableStates.asStateFlow()

    /**
     * receiveAsFlow hands each choice to one collector only, once.
     */
    val choices: Flow<Intention> = choiceChannel.receiveAsFlow()

    init {
        failures.onEach { failure ->
            when (failure) {
                is NumberCheckFailure.ValidationFailure ->
                    mutableStates.value = FailureState(text = failure.phoneNumber, action = true, secondary = true)
            }
        }.launchIn(scope)
    }

    fun process(intention: Intention) {
        // Close returns before loading is set, so it never reaches choices.
        if (intention == Intention.Close) {
            mutableStates.update { it.copy(closed = true) }
            return
        }
        // Loading stays on until the next failure replaces the state; nothing else clears it.
        mutableStates.update { it.copy(loading = true) }
        choiceChannel.trySend(intention)
    }
}
