/*
 * Forwards identity events to a handler chosen per challenge: onEvent queues each event without
 * suspending, and a coroutine in the given scope takes them in order and passes each to the
 * handler built for the current challenge id.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.challenge.internal.logic.ChallengeResultWithId
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class GlobalChallengeEventHandler(scope: CoroutineScope,
                                           getChallengeId: suspend () -> String?,
                                           private val challengeHandler: suspend (String) -> KeyPairEventHandler,
                                           val challengeResults: Flow<List<ChallengeResultWithId>>): KeyPairEventHandler {
    /**
     * Int.MAX_VALUE is Channel.UNLIMITED, so trySend never runs out of room and callers never
     * wait.
     */
    private val eventChannel = Channel<Event>(Int.MAX_VALUE)

    init {
        // Events are handled one at a time, so a slow lookup or handler delays later ones.
        eventChannel
            .receiveAsFlow()
            .onEach { event ->
                val challengeId = getChallengeId()
                if (challengeId != null) {
                    challengeHandler(challengeId).onEvent(event)
                } else {
                    // No current challenge id: fall back to the last completed challenge's id
                    challengeResults.map { it.lastOrNull() }.firstOrNull()?.getChallengeId()?.let {
                        challengeHandler(it).onEvent(event)
                    }
                }
            }
            .launchIn(scope)
    }

    override fun onEvent(event: Event) {
        eventChannel.trySend(event)
    }
}
