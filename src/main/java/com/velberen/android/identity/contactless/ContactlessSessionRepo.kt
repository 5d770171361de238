/*
 * Keeps at most one active contactless challenge session and lets coroutines wait for it. Each
 * public call sends an intention to a lazily started actor, which alone owns the state and handles
 * intentions one at a time in arrival order. A state query suspends until a challenge exists.
 * Delivering a result hands it to that challenge's callback and clears the session; reset clears
 * it without calling back.
 */
package com.velberen.android.identity.contactless

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class ContactlessSessionRepo(var coroutineScope: CoroutineScope) {
    /**
     * Sends a Get and suspends on its deferred until the actor completes it with the current or
     * next session.
     */
    private suspend fun SendChannel<Intention>.get(): SessionState =
        Intention.Get().apply { trySend(this) }.counter.await()

    fun reset() {
        intentions.trySend(Intention.Reset)
    }

    fun deliver(result: ContactlessResult) {
        intentions.trySend(Intention.DeliverResult(result))
    }

    /**
     * The callback is stored in the new session and is invoked at most once, by the next deliver
     * before that session is cleared.
     */
    fun beginChallenge(
        title: String,
        cards: List<ContactlessCard>,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
        flag5: Boolean,
        flag6: Boolean,
        flag7: Boolean,
        flag8: Boolean,
        callback: (ContactlessResult) -> Unit
    ) {
        intentions.trySend(
            Intention.NewChallenge(
                title,
                cards,
                flag1,
                flag2,
                flag3,
                flag4,
                flag5,
                flag6,
                flag7,
                flag8,
                callback
            )
        )
    }

    /**
     * Suspends with no end if no challenge ever begins, because the request waits in the actor's
     * pending list.
     */
    suspend fun awaitState(): SessionState = intentions.get()

    // All session state changes are serialized through this single actor.
    @OptIn(ObsoleteCoroutinesApi::class)
    private val intentions = coroutineScope.actor<Intention>(
        capacity = Channel.UNLIMITED,
        start = CoroutineStart.LAZY
    ) {
        // Null means no challenge is active.
        var state: SessionState? = null
        // Gets that came while no challenge was active, answered when the next one begins.
        val waiting = mutableListOf<Intention.Get>()
        @Suppress("LoopWithTooManyJumpStatements")
        for (i in channel)
            when (i) {
                is Intention.Get -> if (state != null) i.counter.complete(state) else waiting += i
                is Intention.NewChallenge -> state =
                    SessionState(
                        i.title, i.cards,
                        i.isVerbose,
                        i.flagC,
                        i.flagD,
                        i.flagE,
                        i.timeoutEnabled,
                        i.timeoutManagedByClient,
                        i.flagG,
                        i.flagH,
                        i.callback
                    ).also { begun -> waiting.forEach { it.counter.complete(begun) }; waiting.clear() }

                is Intention.DeliverResult -> {
                    // With no active challenge the result is dropped; the callback runs inside the
                    // actor, so a slow callback delays every later intention.
                    state?.onResult?.invoke(i.result)
                    state = null
                }

                // Pending Gets are not completed here; they wait for the next challenge.
                Intention.Reset -> state = null
            }
    }
}
