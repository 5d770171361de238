/*
 * Keeps the on-demand error state: clearErrors posts a new State into an unbounded actor channel,
 * whose single coroutine writes each one into a MutableStateFlow that errorStates hands to
 * readers. Both coroutines run in the injected scope, so cancelling it stops updates and logging.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.createClassLogger
import com.velberen.android.identity.logging.extensions.createMviLogger
import com.velberen.android.identity.logging.extensions.createTaggedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the on-demand error state. Updates are serialized through an actor
 * and published on a state flow.
 */
internal class OdsErrorRepo(
    scope: CoroutineScope,
    logger: IdentityLogger,
) : OnDemandErrorRepo, CoroutineScope by scope {

    /**
     * Declared before the actor so the flow exists when the actor coroutine starts writing to it.
     */
    private val stateFlow = MutableStateFlow(loadState())

    private val classLogger = logger.createClassLogger(OdsErrorRepo::class)
    private val labelLogger = logger.createTaggedLogger(OdsErrorRepo::class)

    private val flowLogger = logger.createMviLogger(OdsErrorRepo::class)


    /**
     * With unlimited capacity, trySend fails only once the channel is closed. The single consumer
     * loop applies states in send order.
     */
    private val channel = actor<State>(capacity = Channel.UNLIMITED) {
        for (newState in channel) {
            flowLogger.d { newState.toString() }
            stateFlow.value = newState
        }
    }

    init {
        // A state flow skips values equal to its current one, so this logs the starting state and
        // later distinct changes only.
        stateFlow.onEach {
            labelLogger.d { it.toString() }
        }.launchIn(this)

    }

    override fun clearErrors() {
        channel.trySend(State(true))
    }

    override fun errorStates(): Flow<State> {
        return stateFlow
    }
}
